package utils;

import android.content.Context;
import android.content.Intent;

import com.jalriren.chat.dating.messenger.view.VideoEditorActivity;

/**
 * Builds the intent that opens a picked or recorded video in VideoEditorActivity, which reads the
 * video from the "uri" extra.
 */
public final class VideoEditorIntents {
    private VideoEditorIntents() {
    }

    public static Intent create(Context context, String uri) {
        return new Intent(context, VideoEditorActivity.class).putExtra("uri", uri);
    }
}
