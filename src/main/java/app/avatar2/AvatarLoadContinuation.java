/*
 * Keeps the resume state for engine.b. On resumption, p stores the result, sets the sign bit of
 * label and calls engine.b again with null, null, 0 and this continuation.
 */
package app.avatar2;

public final class AvatarLoadContinuation extends S8.c_2 {
    public final androidx.emoji2.text.k_2 engine;
    public int label;
    public Object result;
    public androidx.emoji2.text.k_2 emojiCompatHolder;
    public Object input;
    public Avatar avatar;
    public int index;

    public AvatarLoadContinuation(androidx.emoji2.text.k_2 engine, Q8.d continuation) {
        super(continuation);
        this.engine = engine;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.engine.b(null, null, 0, this);
    }
}
