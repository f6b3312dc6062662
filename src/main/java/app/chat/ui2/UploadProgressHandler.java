/*
 * Observer of a WorkInfo stream for an upload. It copies the work's progress into the holder's
 * indicator, tells the host's selection listener about the message when the work is canceled, and
 * removes all of the stream's observers for the host once it succeeds or fails. The host context
 * must be a LifecycleOwner for that removal.
 */
package app.chat.ui2;

import androidx.work.WorkInfo;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.os.Build;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.messenger.model.entity.Message;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class UploadProgressHandler extends Lambda implements Function1 {
    public final ImageMessageViewHolder2 holder;
    public final MessageAdapter host;
    public final Message message;
    public final androidx.lifecycle.LiveData liveData;
    public UploadProgressHandler(ImageMessageViewHolder2 holder1, MessageAdapter host1, Message message1, androidx.lifecycle.LiveData liveData) {
        super(1);
        this.holder = holder1;
        this.host = host1;
        this.message = message1;
        this.liveData=liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        WorkInfo p = (WorkInfo) obj;
        Object progressValue = p.getProgress().getKeyValueMap().get("progress");
        // A missing or non-Integer "progress" value counts as 0.
        int i = progressValue instanceof Integer ? (Integer) progressValue : 0;
        // On API 24 and above the value goes through N_2.y; below that it is set on the indicator
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CircularProgressIndicator progressView = holder.progressView;
            if (progressView != null) com.facebook.imagepipeline.producers.N_2.y(progressView, i);
        } else {
            BaseProgressIndicator progressView2 = holder.progressView;
            if (progressView2 != null) progressView2.setProgress(i);
        }

        // WorkInfo.State is ordered ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED.
        // Adding one gives 6 for CANCELLED, and 3 and 4 for SUCCEEDED and FAILED.
        int stat = p.getState().ordinal() + 1;
        if (stat == 6){
            Function1 selectionListener = host.selectionListener;
            if(selectionListener != null){
                selectionListener.invoke(message);
            }
        } else if(stat == 3 || stat == 4){

            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) host.context;
            // Removes every observer the stream holds for that owner, this one included, so no
            // further updates arrive.
            liveData.removeObservers(lifecycleOwner);
        }

        return Unit.INSTANCE;
    }
}
