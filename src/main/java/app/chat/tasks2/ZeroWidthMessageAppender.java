/*
 * Coroutine body that appends a zero-width non-joiner (U+200C) to a message's text and passes the
 * message to ChatViewModel.updateMessage. It changes the Message held by the event in place. It
 * never suspends, so invoke runs it to completion on the calling thread.
 */
package app.chat.tasks2;

import kotlin.ResultKt;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import app.chat.messages.MessageEvent;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class ZeroWidthMessageAppender extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MessageEvent messageEvent;

    public final ChatViewModel viewModel;

    public ZeroWidthMessageAppender(MessageEvent messageEvent, ChatViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.messageEvent = messageEvent;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ZeroWidthMessageAppender(this.messageEvent, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ZeroWidthMessageAppender job = (ZeroWidthMessageAppender) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MessageEvent event = this.messageEvent;
        Message message = event.message;
        // Every run adds one more mark, so running twice on the same message leaves two; a null
        // text turns into the string null followed by the mark.
        message.setText(message.getText() + "\u200c");
        // event.message is the same object just modified, so updateMessage receives the new text.
        this.viewModel.updateMessage(event.message);
        return Unit.INSTANCE;
    }
}
