// Stand-in for com.masoudss.lib.SeekBarOnProgressChanged (massoudss waveformSeekBar, JitPack only; not served by the registry).
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {
    void onProgressChanged(WaveformSeekBar waveformSeekBar, float progress, boolean fromUser);
}
