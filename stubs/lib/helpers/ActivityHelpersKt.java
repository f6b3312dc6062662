// Stand-in for a library interface that R8 merged into app.chat.launcher.ChatLauncher under this renamed name
// (AXEmojiView's sticker view creator: the view of one sticker and of a category tab); AXEmojiView is JitPack only.
package helpers;

import android.content.Context;
import android.view.View;

public interface ActivityHelpersKt {
    View createLottieView(Context context);

    View createPreviewView(Context context);
}
