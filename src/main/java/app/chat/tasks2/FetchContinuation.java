/*
 * Holds the saved state of Repository.fetch between suspensions. On each resume p records the
 * result, sets the sign bit of label, and calls fetch again with a null first argument and this
 * object.
 */
package app.chat.tasks2;

import data.Repository;

import events.ChatEvent;

public final class FetchContinuation extends S8.c_2 {

    public final Repository owner;
    public Repository savedOwner;

    public ChatEvent item;

    public Object result;

    public int label;

    public FetchContinuation(Repository owner, Q8.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
