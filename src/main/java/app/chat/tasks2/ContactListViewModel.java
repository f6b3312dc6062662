/*
 * Drives a contact list. Construction reconnects the chat socket and then launches, in the view
 * model scope, a listener, the first contact load, a stale-request cleanup and a sync-filter
 * reload; onResume repeats the reload. getItems reads contacts directly from ObjectBox, and
 * getEvents exposes the user LiveData as a Flow.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.entity.ContactList;
import com.jalriren.chat.dating.messenger.model.entity.Contact_;

import app.chat.messages.ChatSocketHandler;
import app.util2.ObjectBoxHolder;

import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import androidx.lifecycle.FlowLiveDataConversions;

public final class ContactListViewModel extends ContactViewModel {
    public ContactListViewModel() {
        super(true);
        ChatSocketHandler chatSocketHandler = ChatSocketHandler.INSTANCE;
        ChatSocketHandler.reconnect();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), coroutineContext, CoroutineStart.DEFAULT, (scope, completion) -> new StartListeningJob(this).run(completion));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), coroutineContext, CoroutineStart.DEFAULT, (scope, completion) -> LoadContactsKt.loadContacts(this, false, completion));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), coroutineContext, CoroutineStart.DEFAULT, (scope, completion) -> new StaleRequestCleanup(this).run(completion));
        // reloadContacts launches its own coroutine, so it does not wait for the three jobs
        // launched above.
        reloadContacts();
    }

    @Override
    public final void onResume() {
        // Each resume starts another ContactSyncFilterLoader, and earlier ones are not cancelled
        // here.
        reloadContacts();
    }

    @Override
    public final List getItems() {
        BoxStore boxStore = ObjectBoxHolder.store;
        if (boxStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // Only contacts whose itemType equals 5 are read, ordered ascending by messageTime. An
        // uninitialized store throws UninitializedPropertyAccessException before the query.
        QueryBuilder queryBuilder = boxStore.boxFor(Contact.class).query(Contact_.itemType.equal(5));
        queryBuilder.order(Contact_.messageTime);
        Object found = queryBuilder.build().find();
        Intrinsics.checkNotNullExpressionValue(found, "find(...)");
        return new ContactList((List) found);
    }

    /** The stored owner users as RequestActivity's observer (ActivityObserver 6) takes them: the whole list. */
    @Override
    public Flow getEvents() {
        return FlowLiveDataConversions.asFlow(getUserFlow());
    }

    public final void reloadContacts() {
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        ContactSyncFilterLoader contactSyncFilterLoader = new ContactSyncFilterLoader(this);
        BuildersKt.launch(viewModelScope, this.coroutineContext, CoroutineStart.DEFAULT, (scope, completion) -> contactSyncFilterLoader.run(completion));
    }
}
