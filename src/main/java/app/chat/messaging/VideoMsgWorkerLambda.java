/*
 * Computes one of two values for UploadVideoMsgWorker on demand, chosen by mode. Mode 0 builds a
 * PendingIntent that asks the foreground work service to cancel this worker's work request. Any
 * other mode parses the Message that the worker received as JSON input.
 */
package app.chat.messaging;

import H6.JsonParser;

import Z8.Function0;

import a9.Lambda;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import b2.WorkManagerImpl;

import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.model.worker.UploadVideoMsgWorker;

import i2.SystemForegroundDispatcher;

public final class VideoMsgWorkerLambda extends Lambda implements Function0 {
    public final int mode;
    public final UploadVideoMsgWorker worker;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(this.worker.mAppContext);
                // The same work id string identifies the request both in the intent's data URI and
                // in its extra.
                String id = this.worker.mWorkerParams.mId.toString();
                // forces the dispatcher class to initialize
                String tag = SystemForegroundDispatcher.TAG;
                Context context = workManager.mContext;
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_CANCEL_WORK");
                // A data URI unique to each work id keeps the PendingIntents of different workers
                // from matching one another, even though all of them use request code 0.
                intent.setData(Uri.parse("workspec://" + id));
                intent.putExtra("KEY_WORKSPEC_ID", id);
                return PendingIntent.getService(context, 0, intent, Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
            }
            default: {
                // The message arrives serialized as JSON under the messageJson key of the worker's
                // input data.
                String b = this.worker.mWorkerParams.mInputData.getString("messageJson");
                return (Message) new JsonParser().parse(Message.class, b);
            }
        }
    }

    /**
     * The mode is fixed at construction, and super(0) marks the function as taking no arguments.
     */
    public VideoMsgWorkerLambda(UploadVideoMsgWorker uploadVideoMsgWorker, int mode) {
        super(0);
        this.mode = mode;
        this.worker = uploadVideoMsgWorker;
    }
}
