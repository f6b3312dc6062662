/*
 * Keeps the resume state (items, iterator, pending collection, index, label, renderer and avatar)
 * for androidx.emoji2.text.k_2.c. When it is resumed, p stores the result, sets the sign bit of
 * label and calls k_2.c again with this object as the continuation.
 */
package app.avatar2;

import java.util.Collection;
import java.util.Iterator;

public final class AvatarCollectionContinuation extends S8.c_2 {
    public final androidx.emoji2.text.k_2 emojiCompat;
    public Collection items;
    public Object result;
    public Iterator iterator;
    public Collection pending;
    public int index;
    public int label;
    public androidx.emoji2.text.k_2 emojiCompatHolder;
    public Avatar avatar;

    public AvatarCollectionContinuation(androidx.emoji2.text.k_2 emojiCompat, Q8.d continuation) {
        super(continuation);
        this.emojiCompat = emojiCompat;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit; the lower bits of label are left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return androidx.emoji2.text.k_2.c(this.emojiCompat, null, 0, this);
    }
}
