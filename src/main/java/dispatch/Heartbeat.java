package dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import kotlin.jvm.functions.Function1;

/**
 * Receiver for the SMS Retriever broadcast: when Play services delivers a matching SMS, its text
 * goes to the callback (kind 3 on the code screen). Timeouts and other statuses are ignored.
 */
public final class Heartbeat extends BroadcastReceiver {
    public final int kind;
    public final Function1 callback;
    public final boolean flag;

    public Heartbeat(int kind, Function1 callback, boolean flag) {
        this.kind = kind;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Object status = extras.get(SmsRetriever.EXTRA_STATUS);
        if (status instanceof Status && ((Status) status).getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
            if (message != null) {
                callback.invoke(message);
            }
        }
    }
}
