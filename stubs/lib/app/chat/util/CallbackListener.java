// Stand-in for a library-internal callback interface that R8 merged into app.chat.util.ChatDelegate (one of its supertypes; Kotlin callers such as AnimatorUpdateHandler need it to resolve ChatDelegate); only the members ChatDelegate implements (AXEmojiView sticker actions).
package app.chat.util;

import android.view.View;
import com.aghajari.emojiview.sticker.Sticker;

public interface CallbackListener {
    void onClick(View view, Sticker sticker, boolean fromRecent);

    boolean onLongClick(View view, Sticker sticker, boolean fromRecent);
}
