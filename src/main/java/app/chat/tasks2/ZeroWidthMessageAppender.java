package app.chat.tasks2;

import P4.b3;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import events.MessageEvent;
import events.MessageRefreshEvent;

/**
 * Appends U+200C to the message text and passes the message to updateMessage.
 */
public final class ZeroWidthMessageAppender extends S8.i_2 implements Z8.p_2 {
    public final MessageRefreshEvent messageEvent;

    public final ChatViewModel viewModel;

    public ZeroWidthMessageAppender(MessageRefreshEvent messageEvent, ChatViewModel viewModel, Q8.d completion) {
        this.messageEvent = messageEvent;
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Q8.d a(Q8.d completion, Object value) {
        return new ZeroWidthMessageAppender(this.messageEvent, this.viewModel, completion);
    }

    @Override
    public final Object h(Object scope, Object completion) {
        k9.x_2 coroutineScope = (k9.x_2) scope;
        ZeroWidthMessageAppender job = (ZeroWidthMessageAppender) a((Q8.d) completion, coroutineScope);
        M8.l_2 unit = M8.l_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final Object p(Object result) {
        R8.a_2 suspended = R8.a_2.COROUTINE_SUSPENDED;
        b3.b(result);
        MessageEvent event = this.messageEvent;
        Message message = event.message;
        message.setText(message.getText() + "\u200c");
        this.viewModel.updateMessage(event.message);
        return M8.l_2.a;
    }
}
