/*
 * Lazy provider of one of two strings from the host adapter's context: type 0 gives the first
 * resource, and any other type gives the second.
 */
package app.chat.ui2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StringResourceProvider extends Lambda implements Function0 {
    public final int type;

    public final MessageAdapter host;
    public StringResourceProvider(MessageAdapter listener, int type1) {
        super(0);
        this.type=type1;
        this.host = listener;
    }

    @Override
    public final Object invoke() {
        switch(type){
            case 0:
                String temp = host.context.getString(2131952240);
                return temp;
            default:
                String temp1 = host.context.getString(2131952244);
                return temp1;
        }
    }
}
