/*
 * Continuation state for ChatMainViewModel.fetchItems. When resumed, invokeSuspend stores the
 * result, flags label and calls fetchItems again with the view model, two null arguments and this
 * continuation, returning whatever that call returns.
 */
package app.chat.tasks2;

import app.continuations.ContinuationImpl;
import app.coroutines.Continuation;

public final class ViewModelContinuation extends ContinuationImpl {
    public ChatMainViewModel cachedLoader;
    public int label;
    public Object result;
    public final ChatMainViewModel viewModel;

    public ViewModelContinuation(ChatMainViewModel chatMainViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = chatMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ChatMainViewModel.fetchItems(this.viewModel, null, null, this);
    }
}
