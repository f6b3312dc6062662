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

import query.PropertyCondition;
import query.QueryCallable;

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
        return (Contact) store.c(Contact.class).h(new PropertyCondition(Contact_.uid, uid, 1)).a().h();
    }

    /**
     * Finds the first contact whose `itemType` is 4, or `null` if there is none.
     */
    public static Contact findFirstPinned()
    {
        BoxStore store = ObjectBoxHolder.store;
        return (Contact) store.c(Contact.class).h(Contact_.itemType.a(4)).a().h();
    }

    /**
     * Finds a contact whose `itemType` is 5, with the query ordered by [Contact.messageTime].
     */
    public static Contact findLatestMessage()
    {
        BoxStore store = ObjectBoxHolder.store;
        QueryBuilder builder = store.c(Contact.class).h(Contact_.itemType.a(5));
        builder.m(Contact_.messageTime);
        Query query = builder.a();
        // This lookup returns a single result and does not support a query that carries a sorting
        // comparator, so such a query is rejected here before any result is read.
        if (query.x != null) {
            throw new UnsupportedOperationException("Does not work with a sorting comparator. Only find() supports sorting with a comparator.");
        }
        return (Contact) query.a(new QueryCallable(query, 1));
    }

    /**
     * Finds all contacts whose [Contact.uid] is one of the given [uidArray].
     *
     * @param uidArray Array of UID values to match.
     */
    public static List findByUids(String[] uidArray)
    {
        BoxStore store = ObjectBoxHolder.store;
        List list = store.c(Contact.class).h(new PropertyCondition(Contact_.uid, uidArray, 0)).a().f();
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
        return store.c(Contact.class).f(contact);
    }

    /**
     * Deletes every contact with this uid. It uses the same condition as findByUid, so it removes
     * exactly the contacts that lookup would find.
     */
    public static void deleteByUid(String contactUid)
    {
        BoxStore store = ObjectBoxHolder.store;
        store.c(Contact.class)
                .h(new PropertyCondition(Contact_.uid, contactUid, 1))
                .a()
                .q();
    }

    /**
     * An empty list returns at once without opening a cursor. A null list throws at isEmpty.
     */
    public static void deleteAll(ArrayList contacts)
    {
        BoxStore store = ObjectBoxHolder.store;
        Box contactsBox = store.c(Contact.class);
        if (!contacts.isEmpty()) {
            Cursor cursor = contactsBox.e();
            try {
                Iterator iter = contacts.iterator();

                while (iter.hasNext()) {
                    // Each contact is deleted by the id the cursor reports for it.
                    cursor.deleteEntity(cursor.getId(iter.next()));
                }

                contactsBox.a(cursor);
            } finally {
                // Runs whether or not a deletion throws, so the cursor is always handed back to
                // the box.
                contactsBox.j(cursor);
            }
        }
    }
}
