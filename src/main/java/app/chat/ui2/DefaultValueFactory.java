/*
 * Provides three shared no-argument factories chosen by which. Code 0 returns a new ArrayList on
 * every call, code 1 returns the IO dispatcher, and any other value creates a new unlocked Mutex.
 */
package app.chat.ui2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueFactory extends Lambda implements Function0 {

    public static final DefaultValueFactory ARRAY_LIST_FACTORY = new DefaultValueFactory(0, 0);

    public static final DefaultValueFactory COROUTINE_VALUE_FACTORY = new DefaultValueFactory(0, 1);

    public static final DefaultValueFactory SYNC_VALUE_FACTORY = new DefaultValueFactory(0, 2);

    public final int which;

    /**
     * arity is passed to Lambda as the function's parameter count; all three constants use 0.
     */
    public DefaultValueFactory(int arity, int which) {
        super(arity);
        this.which = which;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return new ArrayList<>();
            case 1:
                return kotlinx.coroutines.Dispatchers.getIO();
            default:
                return kotlinx.coroutines.sync.MutexKt.Mutex(false);
        }
    }
}
