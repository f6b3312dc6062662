// Stand-in for AXEmojiView's variant grid view, as R8 left it merged into app.chat.util.ChatDelegate; only the members the merged code names.
package emojipopup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import emojimodel.EmojiNode;

/** Grid of one emoji's variants; slot 0 is the base emoji, the selected slot is highlighted. */
public class AdvEmojiGridView extends View {
    public int selectedIndex;
    public int arrowOffset;
    public EmojiNode emoji;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AdvEmojiGridView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
