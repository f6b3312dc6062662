/*
 * Carries the suspended state of UploadVideoMsgWorker.doWork between resumptions. It saves the
 * contact and the uploader across suspension points, while label records where execution
 * continues.
 */
package app.chat.messaging;

import Q8.Continuation;

import S8.ContinuationImpl;

import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.worker.UploadVideoMsgWorker;

public final class UploadVideoMsgContinuation extends ContinuationImpl {
    public Contact contact;
    public int label;
    public Object result;
    public UploadVideoMsgWorker uploader;
    public final UploadVideoMsgWorker worker;

    public UploadVideoMsgContinuation(UploadVideoMsgWorker uploadVideoMsgWorker, Continuation continuation) {
        super(continuation);
        this.worker = uploadVideoMsgWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells doWork that this object is a resumption, so it reuses this
        // state instead of wrapping a fresh continuation.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
