// Stand-in for linc.com.amplituda.Amplituda (Amplituda, JitPack only; not served by the registry).
// The library decodes with FFmpeg; this stand-in decodes with the platform MediaExtractor/MediaCodec.
package linc.com.amplituda;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import linc.com.amplituda.exceptions.AmplitudaException;

/** Decodes an audio file into one amplitude per second-fraction window (0-100) plus its duration. */
public final class Amplituda {
    private static final int SAMPLES_PER_SECOND = 20;

    private final Context context;

    public Amplituda(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public AmplitudaProcessingOutput<String> processAudio(String audio) {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            if (audio.startsWith("file:") || audio.startsWith("content:")) {
                extractor.setDataSource(context, Uri.parse(audio), null);
            } else {
                extractor.setDataSource(audio);
            }
            int track = -1;
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat f = extractor.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                    format = f;
                    break;
                }
            }
            if (track < 0) {
                throw new IllegalArgumentException("No audio track in " + audio);
            }
            extractor.selectTrack(track);
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0L;
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int window = Math.max(1, sampleRate * channels / SAMPLES_PER_SECOND);

            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            List<Integer> amplitudes = new ArrayList<>();
            long sum = 0;
            int count = 0;
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(in);
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out >= 0) {
                    ByteBuffer pcm = codec.getOutputBuffer(out);
                    if (pcm != null && info.size > 0) {
                        pcm.position(info.offset);
                        pcm.limit(info.offset + info.size);
                        java.nio.ShortBuffer shorts = pcm.order(ByteOrder.nativeOrder()).asShortBuffer();
                        while (shorts.hasRemaining()) {
                            sum += Math.abs((int) shorts.get());
                            count++;
                            if (count == window) {
                                amplitudes.add((int) (sum / count * 100 / Short.MAX_VALUE));
                                sum = 0;
                                count = 0;
                            }
                        }
                    }
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
            if (count > 0) {
                amplitudes.add((int) (sum / count * 100 / Short.MAX_VALUE));
            }
            int[] values = new int[amplitudes.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = amplitudes.get(i);
            }
            return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(audio, values, durationUs / 1000), null);
        } catch (Exception e) {
            return new AmplitudaProcessingOutput<>(null, new AmplitudaException("Could not decode " + audio, e));
        } finally {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException ignored) {
                    // not started
                }
                codec.release();
            }
            extractor.release();
        }
    }
}
