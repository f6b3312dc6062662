// Stand-in for cameraview's CameraEngine "take video" job (video into a file), as R8 left it merged into CameraActivity; only the members the merged code names.
// There is no camera device here: the job stands in for the device and records a short plain clip into the file (an MP4
// holding one second of H.263 QCIF pictures in mid grey), then hands the CameraView the video result, as the engine would
// once the recording ends.
package A7;

import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import y7.l_2;

public class c_2 implements Runnable {
    static final int WIDTH = 176, HEIGHT = 144, FRAMES = 15, RATE = 15;

    public final x_2 engine;
    public final File file;
    public final l_2 result;

    public c_2(x_2 engine, File file, l_2 result) {
        this.engine = engine;
        this.file = file;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            Files.write(file.toPath(), clip());
            // The result's builder and the view's engine callbacks are package-private in cameraview.
            Constructor<VideoResult.Stub> make = VideoResult.Stub.class.getDeclaredConstructor();
            make.setAccessible(true);
            VideoResult.Stub stub = make.newInstance();
            stub.file = file;
            stub.size = new Size(WIDTH, HEIGHT);
            stub.facing = engine.view.getFacing();
            stub.videoCodec = engine.view.getVideoCodec();
            stub.audio = engine.view.getAudio();
            stub.videoFrameRate = RATE;
            Field callbacks = com.otaliastudios.cameraview.CameraView.class.getDeclaredField("mCameraCallbacks");
            callbacks.setAccessible(true);
            ((CameraEngine.Callback) callbacks.get(engine.view)).dispatchOnVideoTaken(stub);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file: ftyp, moov (one video track), mdat (the pictures, one chunk). */
    static byte[] clip() {
        byte[] ftyp = box("ftyp", ascii("isom"), ints(0x200), ascii("isommp41"));
        byte[][] mdat = new byte[FRAMES][];
        for (int frame = 0; frame < FRAMES; frame++) mdat[frame] = picture(frame);
        int moovSize = moov(mdat[0].length, 0).length;
        byte[] moov = moov(mdat[0].length, ftyp.length + moovSize + 8);
        return concat(ftyp, moov, box("mdat", mdat));
    }

    static byte[] moov(int pictureSize, int dataOffset) {
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, 1000, 0x10000), shorts(0x100, 0), ints(0, 0), matrix, new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, 1000, 0, 0, 0, 0), matrix, ints(WIDTH << 16, HEIGHT << 16));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, RATE, FRAMES), shorts(0x55c4, 0));
        byte[] hdlr = box("hdlr", ints(0, 0), ascii("vide"), ints(0, 0, 0), new byte[1]);
        byte[] vmhd = box("vmhd", ints(1), shorts(0, 0, 0, 0));
        byte[] dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))));
        // Sample entry: reserved, data reference 1, pre-defined, size, 72 dpi, one frame per sample, no name, depth 24.
        byte[] h263 = box("H263", new byte[6], shorts(1), new byte[16], shorts(WIDTH, HEIGHT), ints(0x480000, 0x480000, 0),
                shorts(1), new byte[32], shorts(0x18, 0xffff));
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), h263), box("stts", ints(0, 1, FRAMES, 1)),
                box("stsc", ints(0, 1, 1, FRAMES, 1)), box("stsz", ints(0, pictureSize, FRAMES)), box("stco", ints(0, 1, dataOffset)));
        return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", vmhd, dinf, stbl))));
    }

    /**
     * One H.263 intra picture: picture start code, temporal reference, type (QCIF, intra), quantizer 8, then the 99
     * macroblocks, each intra with no coded coefficients (MCBPC 1, CBPY 0011) and a DC level of 128 in its six blocks.
     */
    static byte[] picture(int frame) {
        String reference = Integer.toBinaryString(0x100 | frame).substring(1);
        StringBuilder bits = new StringBuilder("0000000000000000100000" + reference + "1000001000000" + "01000" + "0" + "0");
        for (int macroblock = 0; macroblock < 99; macroblock++) {
            bits.append("1").append("0011").append("11111111".repeat(6));
        }
        while (bits.length() % 8 != 0) bits.append('0');
        byte[] out = new byte[bits.length() / 8];
        for (int i = 0; i < out.length; i++) out[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
        return out;
    }

    static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(ints(8 + body.length), ascii(type), body);
    }

    static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length);
        for (int value : values) buffer.putInt(value);
        return buffer.array();
    }

    static byte[] shorts(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length);
        for (int value : values) buffer.putShort((short) value);
        return buffer.array();
    }

    static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }
}
