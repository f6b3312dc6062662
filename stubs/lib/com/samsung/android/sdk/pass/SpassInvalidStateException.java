// Stand-in for com.samsung.android.sdk.pass.SpassInvalidStateException (Samsung Pass SDK, not served here).
package com.samsung.android.sdk.pass;

public class SpassInvalidStateException extends IllegalStateException {
    private final int type;

    public SpassInvalidStateException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
