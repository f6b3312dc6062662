/*
 * Contact list item that carries an optional Byte flag; the contact is checked non-null, while the
 * flag may be null.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.Contact;

public final class ContactItemWithFlag extends ContactItem {

    public final Byte flag;

    public ContactItemWithFlag(Contact contact, Byte flag) {
        super(contact);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contact, "contact");
        this.flag = flag;
    }
}
