/*
 * Base for list items that wrap one Contact; subclasses add per-item data.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.Contact;

public abstract class ContactItem {
    public final Contact contact;

    public ContactItem(Contact contact) {
        this.contact = contact;
    }
}
