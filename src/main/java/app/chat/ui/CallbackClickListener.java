/*
 * Turns a Kotlin no-argument function into a dialog button listener: a click on any button runs
 * the callback, and a null callback makes the click do nothing.
 */
package app.chat.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Function0 callback;

    public CallbackClickListener(int kind, Function0 function0) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
