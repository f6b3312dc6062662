/*
 * No-argument session actions, selected by kind. Kind 0 sets the loggedChat preference to false.
 * Kind 1 clears the logged-in and verified flags and blanks the token and user id. Any other kind
 * returns an ObjectBoxLiveData that watches the owner user with id 1. The three constants cover
 * kinds 0 to 2. The preferences holder or the store holder must be initialised first, or an
 * uninitialised-property exception is thrown.
 */
package app.chat.tasks2;

import android.content.SharedPreferences;

import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser_;

import app.util2.ObjectBoxHolder;
import app.util2.PrefsHolder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;

public final class SessionAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SessionAction CLEAR_LOGGED_CHAT = new SessionAction(0, 0);
    public static final SessionAction RESET_SESSION = new SessionAction(0, 1);
    public static final SessionAction LOAD_OWNER_USER = new SessionAction(0, 2);
    public final int kind;

    public SessionAction(int arity, int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = PrefsHolder.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("loggedChat", false);
                // apply changes the in-memory preferences at once and writes them to disk
                // asynchronously.
                edit.apply();
                return Unit.INSTANCE;
            case 1:
                PrefsHolder.setLoggedIn(false);
                PrefsHolder.setVerified(false);
                PrefsHolder.setToken("");
                PrefsHolder.setUserId("");
                return Unit.INSTANCE;
            default:
                BoxStore store = ObjectBoxHolder.store;
                if (store != null) {
                    Query query = store.boxFor(OwnerUser.class).query(OwnerUser_.id.equal(1L)).build();
                    // A fresh query LiveData is built on each call; it emits the matching records
                    // while it has active observers.
                    return new io.objectbox.android.ObjectBoxLiveData(query);
                }
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
        }
    }
}
