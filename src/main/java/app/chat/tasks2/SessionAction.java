package app.chat.tasks2;

import android.content.SharedPreferences;

import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser_;

import common.Database;
import common.Prefs;

import io.objectbox.BoxStore;
import io.objectbox.query.Query;

public final class SessionAction extends a9.j_2 implements Z8.a_2 {
    /**
     * kind picks the branch in c(): 0 clears loggedChat, 1 resets session prefs, anything else
     * queries the owner user.
     */
    public static final SessionAction CLEAR_LOGGED_CHAT = new SessionAction(0, 0);
    public static final SessionAction RESET_SESSION = new SessionAction(0, 1);
    public static final SessionAction LOAD_OWNER_USER = new SessionAction(0, 2);
    public final int kind;

    public SessionAction(int arity, int kind) {
        this.kind = kind;
        super(arity);
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                SharedPreferences sharedPreferences = Prefs.prefs;
                // Prefs.prefs must be set before use; null ends in a throw.
                if (sharedPreferences == null) {
                    a9.i_2.l("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("loggedChat", false);
                // apply() writes asynchronously and returns at once.
                edit.apply();
                return M8.l_2.a;
            // Token and user id become empty strings rather than being removed.
            case 1:
                Prefs.setLoggedIn(false);
                Prefs.setVerified(false);
                Prefs.setToken("");
                Prefs.setUserId("");
                return M8.l_2.a;
            default:
                BoxStore store = Database.store;
                if (store != null) {
                    // The query for OwnerUser id 1 is built and handed to r8.b_2; no results are
                    // fetched in this method.
                    Query query = store.c(OwnerUser.class).h(OwnerUser_.id.a(1L)).a();
                    return new r8.b_2(query);
                }
                a9.i_2.l("store");
                throw null;
        }
    }
}
