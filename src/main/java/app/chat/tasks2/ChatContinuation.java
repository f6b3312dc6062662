/*
 * Holds fields for the suspended state of ChatViewModel.sendMessage. When resumed, invokeSuspend
 * stores the result, flags label and calls sendMessage again with the view model, a null message
 * and this continuation.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;

public final class ChatContinuation extends ContinuationImpl {
    public ChatViewModel chatViewModel;
    public Message message;
    public int label;
    public Object result;
    public final ChatViewModel viewModel;

    public ChatContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.sendMessage(this.viewModel, null, this);
    }
}
