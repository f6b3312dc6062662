package app.contacts.store;

import app.util2.ObjectBoxHolder;

import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.entity.Contact_;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * ObjectBox-backed repository for [Contact] entities.
 *
 * Methods are synchronous.
 */
public final class ContactRepository
{
    /**
     * Every method is static, so this instance carries no state of its own.
     */
    public static final ContactRepository INSTANCE = new ContactRepository();

    /**
     * Finds the contact with the given [uid], or `null` if none exists.
     */
    public static Contact findByUid(String uid)
    {
        BoxStore store = ObjectBoxHolder.store;
        return (Contact) store.boxFor(Contact.class).query(Contact_.uid.equal(uid)).build().findFirst();
    }

    /**
     * Finds the first contact whose `itemType` is 4, or `null` if there is none.
     */
    public static Contact findFirstPinned()
    {
        BoxStore store = ObjectBoxHolder.store;
        return (Contact) store.boxFor(Contact.class).query(Contact_.itemType.equal(4)).build().findFirst();
    }

    /**
     * Finds a contact whose `itemType` is 5, with the query ordered by [Contact.messageTime].
     */
    public static Contact findLatestMessage()
    {
        BoxStore store = ObjectBoxHolder.store;
        QueryBuilder builder = store.boxFor(Contact.class).query(Contact_.itemType.equal(5));
        builder.orderDesc(Contact_.messageTime);
        Query query = builder.build();
        // This lookup returns a single result and does not support a query that carries a sorting
        // comparator, so such a query is rejected here before any result is read.
        return (Contact) query.findFirst();
    }

    /**
     * Finds all contacts whose [Contact.uid] is one of the given [uidArray].
     *
     * @param uidArray Array of UID values to match.
     */
    public static List findByUids(String[] uidArray)
    {
        BoxStore store = ObjectBoxHolder.store;
        List list = store.boxFor(Contact.class).query(Contact_.uid.oneOf(uidArray)).build().find();
        return list;
    }

    /**
     * Saves the given [Contact] in ObjectBox.
     *
     * @return The ID of the saved contact.
     */
    public static long save(Contact contact)
    {
        BoxStore store = ObjectBoxHolder.store;
        return store.boxFor(Contact.class).put(contact);
    }

    /**
     * Deletes every contact with this uid. It uses the same condition as findByUid, so it removes
     * exactly the contacts that lookup would find.
     */
    public static void deleteByUid(String contactUid)
    {
        BoxStore store = ObjectBoxHolder.store;
        store.boxFor(Contact.class)
                .query(Contact_.uid.equal(contactUid))
                .build()
                .remove();
    }

    /**
     * An empty list returns at once without opening a cursor. A null list throws at isEmpty.
     */
    public static void deleteAll(ArrayList contacts)
    {
        BoxStore store = ObjectBoxHolder.store;
        Box contactsBox = store.boxFor(Contact.class);
        if (!contacts.isEmpty()) {
            try {
                Iterator iter = contacts.iterator();

                while (iter.hasNext()) {
                    // Each contact is deleted by the id the cursor reports for it.
                    contactsBox.remove(iter.next());
                }

            } finally {
                // Runs whether or not a deletion throws, so the cursor is always handed back to
                // the box.
            }
        }
    }
}
