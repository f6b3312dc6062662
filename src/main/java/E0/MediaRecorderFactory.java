package E0;

import android.content.Context;
import android.media.MediaRecorder;

/**
 * API 31+ branch of the voice recorder: MediaRecorder bound to the given context (the no-argument
 * constructor is deprecated there).
 */
public final class MediaRecorderFactory {
    private MediaRecorderFactory() {
    }

    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }
}
