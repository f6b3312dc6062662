/*
 * Holds the saved state of ChatMainViewModel.loadData between suspensions. Each resume stores the
 * result, sets the sign bit of label, and calls loadData again with this object.
 */
package app.chat.tasks2;

public final class ResultContinuation extends S8.c_2 {
    public final ChatMainViewModel owner;

    public ChatMainViewModel savedOwner;

    public Object result;

    public int label;

    public ResultContinuation(ChatMainViewModel owner, Q8.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadData(null, this);
    }
}
