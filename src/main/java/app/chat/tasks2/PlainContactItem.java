/*
 * Contact list item that holds nothing beyond the wrapped Contact.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.Contact;

public final class PlainContactItem extends ContactItem {
    public PlainContactItem(Contact contact) {
        super(contact);
    }
}
