/*
 * Holds the saved state of ChatViewModel.loadMessages between suspensions. Each resume stores the
 * result, sets the sign bit of label, and re-enters loadMessages with two null arguments and this
 * object.
 */
package app.chat.tasks2;

public final class ResumeContinuation extends S8.c_2 {
    public final ChatViewModel owner;

    public ChatViewModel savedOwner;

    public Object result;

    public int label;

    public ResumeContinuation(ChatViewModel owner, Q8.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMessages(null, null, this);
    }
}
