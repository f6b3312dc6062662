// Stand-in for linc.com.amplituda.AmplitudaResult (Amplituda, JitPack only; not served by the registry).
package linc.com.amplituda;

import java.util.ArrayList;
import java.util.List;

/** Decoded audio: one amplitude (0-100) per sample window and the duration. */
public final class AmplitudaResult<T> {
    public enum DurationUnit { SECONDS, MILLIS }

    private final T input;
    private final int[] amplitudes;
    private final long durationMillis;

    AmplitudaResult(T input, int[] amplitudes, long durationMillis) {
        this.input = input;
        this.amplitudes = amplitudes;
        this.durationMillis = durationMillis;
    }

    public T getAudioSource() {
        return input;
    }

    public long getAudioDuration(DurationUnit unit) {
        return unit == DurationUnit.SECONDS ? durationMillis / 1000 : durationMillis;
    }

    public List<Integer> amplitudesAsList() {
        List<Integer> list = new ArrayList<>(amplitudes.length);
        for (int a : amplitudes) {
            list.add(a);
        }
        return list;
    }
}
