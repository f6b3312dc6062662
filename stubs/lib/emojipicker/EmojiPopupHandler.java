// Stand-in for AXEmojiView's internal OnEmojiActions listener, merged by R8 into ViewClickRouter (kind 4); only the members the merged branch names.
package emojipicker;

import android.view.View;

public interface EmojiPopupHandler {
    void onEmojiClick(View view, Object emoji, boolean fromRecent, boolean fromVariant);
}
