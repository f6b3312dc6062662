package app.chat.ui;

// Supplies the activity's view-model factory, view-model store or creation extras, chosen by kind.
public final class ViewModelAccessor extends a9.j_2 implements Z8.a_2 {
    /**
     * Only `kind` modulo 3 matters for 0 to 22. Kinds 0, 3, 6 and so on give the factory. Kinds 1,
     * 4, 7 and so on give the store. Kinds 2, 5, 8 and so on give the extras.
     */
    public final int kind;

    public final androidx.activity.i_2 activity;

    /**
     * `kind` is not range-checked here. Any int is accepted and only decides which object `c()`
     * returns.
     */
    public ViewModelAccessor(androidx.activity.i_2 activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        // For example, kind 7 leaves remainder 1, so it returns the store.
        switch (kind) {
            case 0: {
                androidx.lifecycle.j0_2 factory = this.activity.f();
                return factory;
            }
            case 1: {
                androidx.lifecycle.m0_2 store = this.activity.h();
                return store;
            }
            case 2:
                return this.activity.g();
            case 3: {
                androidx.lifecycle.j0_2 factory = this.activity.f();
                return factory;
            }
            case 4: {
                androidx.lifecycle.m0_2 store = this.activity.h();
                return store;
            }
            case 5:
                return this.activity.g();
            case 6: {
                androidx.lifecycle.j0_2 factory = this.activity.f();
                return factory;
            }
            case 7: {
                androidx.lifecycle.m0_2 store = this.activity.h();
                return store;
            }
            case 8:
                return this.activity.g();
            case 9: {
                androidx.lifecycle.j0_2 factory = this.activity.f();
                return factory;
            }
            case 10: {
                androidx.lifecycle.m0_2 store = this.activity.h();
                return store;
            }
            case 11:
                return this.activity.g();
            case 12: {
                androidx.lifecycle.j0_2 factory = this.activity.f();
                return factory;
            }
            case 13: {
                androidx.lifecycle.m0_2 store = this.activity.h();
                return store;
            }
            case 14:
                return this.activity.g();
            case 15: {
                androidx.lifecycle.j0_2 factory = this.activity.f();
                return factory;
            }
            case 16: {
                androidx.lifecycle.m0_2 store = this.activity.h();
                return store;
            }
            case 17:
                return this.activity.g();
            case 18: {
                androidx.lifecycle.j0_2 factory = this.activity.f();
                return factory;
            }
            case 19: {
                androidx.lifecycle.m0_2 store = this.activity.h();
                return store;
            }
            case 20:
                return this.activity.g();
            case 21: {
                androidx.lifecycle.j0_2 factory = this.activity.f();
                return factory;
            }
            case 22: {
                androidx.lifecycle.m0_2 store = this.activity.h();
                return store;
            }
            // Any kind above 22 or below 0 returns the extras, whatever its remainder.
            default:
                return this.activity.g();
        }
    }
}
