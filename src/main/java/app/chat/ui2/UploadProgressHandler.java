package app.chat.ui2;

import work.ProgressEvent;

import runtime.LambdaBase;

import functions.Function1;

import core.Unit;

import android.os.Build;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.messenger.model.entity.Message;

import progress.LinearProgressView;

/**
 * Receives each ProgressEvent for an image message. It moves the progress view and reacts to the
 * states that end the upload.
 */
public final class UploadProgressHandler extends LambdaBase implements Function1 {
    public final ImageMessageViewHolder2 holder;
    public final MessageAdapter host;
    public final Message message;
    public final androidx.lifecycle.F_2 liveData;
    public UploadProgressHandler(ImageMessageViewHolder2 holder1, MessageAdapter host1, Message message1, androidx.lifecycle.H_2 liveData) {
        super(1);
        this.holder = holder1;
        this.host = host1;
        this.message = message1;
        this.liveData=liveData;
    }

    @Override
    public final Object invoke(Object obj) {
        ProgressEvent p = (ProgressEvent) obj;
        Object progressValue = p.progress.values.get("progress");
        // A missing or non-Integer "progress" value shows as 0.
        int i = progressValue instanceof Integer ? (Integer) progressValue : 0;
        // From API 24 upward the circular indicator is updated; below that, the linear view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CircularProgressIndicator progressView = holder.progressView;
            if (progressView != null) com.facebook.imagepipeline.producers.N_2.y(progressView, i);
        } else {
            LinearProgressView progressView2 = holder.progressView;
            if (progressView2 != null) progressView2.setProgress(i);
        }

        int stat = p.state;
        // State 6 hands the message to the adapter's selection listener, if one is set.
        if (stat == 6){
            Function1 selectionListener = host.selectionListener;
            if(selectionListener != null){
                selectionListener.invoke(message);
            }
        } else if(stat == 3 || stat == 4){

            // States 3 and 4 call k with the host context as the owner; the cast throws if the
            // context is not that type.
            androidx.lifecycle.y_2 lifecycleOwner = (androidx.lifecycle.y_2) host.context;
            liveData.k(lifecycleOwner);
        }

        return Unit.INSTANCE;
    }
}
