/*
 * Holds the saved state of ContactViewModel.loadContact between suspensions. On each resume p
 * stores the result, sets the sign bit of label, and calls loadContact again with a null first
 * argument and this object. loadContact therefore has to read its progress from these fields.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.Contact;

public final class ContactContinuation extends S8.c_2 {

    public final ContactViewModel owner;
    public ContactViewModel savedOwner;
    public a9.o_2 contactRef;
    public Contact contact;
    public Object result;
    public int label;

    public ContactContinuation(ContactViewModel owner, Q8.d completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadContact(null, this);
    }
}
