/*
 * Receives values from a flow and applies those that concern the chat open in a ChatViewModel. The
 * kind set at construction picks the handling: 0 treats every value as a ContactRequestEvent and
 * updates the contact, while any other value treats it as a MessageEvent. Message events edit the
 * shared MessageList and then push a MessageListEvent subclass through messagesFlow so observers
 * redraw. Most branches first compare a uid on the event with the chat contact's uid and return
 * without effect when they differ. No branch suspends, and emit returns Unit on every path that
 * does not throw.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.App;
import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.model.entity.MessageList;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.model.entity.User;

import app.chat.messages.ContactInfoEvent;
import app.chat.messages.ContactMessageAction;
import app.chat.messages.ContactMuteEvent;
import app.chat.messages.ContactOtherEvent;
import app.chat.messages.ContactPresenceEvent;
import app.chat.messages.ContactRequestEvent;
import app.chat.messages.ContactStatusEvent;
import app.chat.messages.DeliveryReceiptEvent;
import app.chat.messages.DialogMessageEvent;
import app.chat.messages.IncomingMessageAction;
import app.chat.messages.MessageAckEvent;
import app.chat.messages.MessageDeleteEvent;
import app.chat.messages.MessageEditEvent;
import app.chat.messages.MessageEvent;
import app.chat.messages.MessageHistoryEvent;
import app.chat.messages.MessageRefreshEvent;
import app.chat.messages.MessageSaveAction;
import app.chat.messages.MessageSentEvent;
import app.chat.messages.MessageTimeEvent;
import app.chat.messages.ReportSaveAction;
import app.chat.messages.TypingMessageAction;
import app.chat.messages.UserOnlineEvent;

import java.lang.reflect.Type;
import java.util.List;
import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import app.livedata.EventLiveData;

public final class ChatEventCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0 for contact events, any other value for message events.
     */
    public final int kind;
    public final ChatViewModel viewModel;

    public ChatEventCollector(ChatViewModel chatViewModel, int kind) {
        this.kind = kind;
        this.viewModel = chatViewModel;
    }

    /**
     * The value is cast according to kind, so a value from the other event family throws
     * ClassCastException. No branch awaits anything, so the continuation argument is never used.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Contact noContact = null;
        // Transfer value given to edited messages whose sender is the current user; see the
        // MessageEditEvent branch.
        int i = 1;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ChatViewModel chatViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                ContactRequestEvent contactRequestEvent = (ContactRequestEvent) obj;
                // Contact events about any other contact are ignored, because the chat follows
                // only its own contact.
                if (Intrinsics.areEqual(contactRequestEvent.contact.getUid(), chatViewModel.contact.getUid())) {
                    if (contactRequestEvent instanceof ContactMessageAction) {
                        // Silent contact messages change nothing here; the others refresh the
                        // contact's user, passing null as the second argument.
                        if (!contactRequestEvent.silent) {
                            chatViewModel.updateContactUser(contactRequestEvent.contact.getUser(), null);
                        }
                    } else if (contactRequestEvent instanceof ContactMuteEvent) {
                        // Only the muted flag is copied; the rest of the event's contact is not
                        // applied.
                        chatViewModel.contact.setMuted(contactRequestEvent.contact.getMuted());
                    } else if (contactRequestEvent instanceof ContactStatusEvent || contactRequestEvent instanceof ContactPresenceEvent) {
                        // Status and presence changes trigger a contact reload instead of copying
                        // fields from the event.
                        chatViewModel.launchContactLoad(true);
                    } else if (contactRequestEvent instanceof ContactInfoEvent) {
                        // Republishes the view model's existing contact, not the event's contact,
                        // wrapped in PlainContactItem; checkNotNullParameter throws if that
                        // contact is null.
                        MutableLiveData liveDataRef = chatViewModel.contactLiveData;
                        Contact contact = chatViewModel.contact;
                        Intrinsics.checkNotNullParameter(contact, "contact");
                        liveDataRef.setValue(new PlainContactItem(contact));
                    } else {
                        boolean isOther = contactRequestEvent instanceof ContactOtherEvent;
                    }
                }
                return unit;
            default:
                // Every non-zero kind lands here. The instanceof chain is tested in order, and at
                // most one branch runs per event.
                MessageEvent messageEvent = (MessageEvent) obj;
                if (messageEvent instanceof MessageSentEvent) {
                    // Sent events count only when the contact is the sender; true is passed on to
                    // appendMessage.
                    if (!Intrinsics.areEqual(messageEvent.message.getSenderUid(), chatViewModel.contact.getUid())) {
                        return unit;
                    }
                    chatViewModel.appendMessage(messageEvent.message, true);
                } else if (messageEvent instanceof MessageTimeEvent) {
                    // Time updates apply only to messages addressed to the contact.
                    if (!Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                        return unit;
                    }
                    ChatViewModel.updateMessageTime(chatViewModel, messageEvent.message);
                } else if (messageEvent instanceof DeliveryReceiptEvent) {
                    // A refresh is emitted only when updateAllUnreadDeliveryUntil reports a
                    // change, so a receipt that marks nothing causes no redraw.
                    if (Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid()) && chatViewModel.messages.updateAllUnreadDeliveryUntil(messageEvent.message)) {
                        MessageListRefreshEvent refreshEvent = new MessageListRefreshEvent(chatViewModel.messages);
                        chatViewModel.messagesFlow.emit(refreshEvent);
                    }
                } else if (messageEvent instanceof TypingMessageAction) {
                    if (!Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                        return unit;
                    }
                    MessageList messageList = chatViewModel.messages;
                    boolean isEmpty = messageList.isEmpty();
                    Message message = messageEvent.message;
                    EventLiveData messageFlow = chatViewModel.messagesFlow;
                    // If the list already ends with an entry of type 54, the incoming message
                    // takes that entry's uid and goes through updateMessage instead of being
                    // appended as a second entry, with a refresh only when updateMessage returns
                    // true. Otherwise, which includes every empty list, the message is appended
                    // and a MessageListFlagState with true is emitted.
                    if (!isEmpty && messageList.getLast().getType() == 54) {
                        message.setUid(messageList.getLast().getUid());
                        if (messageList.updateMessage(message)) {
                            messageFlow.emit(new MessageListRefreshEvent(messageList));
                        }
                    } else {
                        messageList.addLast(message);
                        messageFlow.emit(new MessageListFlagState(messageList, true));
                    }
                    // The previous job is cancelled before a new DelayedChatRoomCleaner is
                    // launched, so only the job started by the latest typing event stays pending;
                    // each new typing event starts it over.
                    Job coroutineJobRef = chatViewModel.loadJob;
                    if (coroutineJobRef != null) {
                        coroutineJobRef.cancel(null);
                    }
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(chatViewModel);
                    DelayedChatRoomCleaner delayedChatRoomCleaner = new DelayedChatRoomCleaner(chatViewModel);
                    // The new job is kept in loadJob so the next typing event can cancel it.
                    chatViewModel.loadJob = BuildersKt.launch(viewModelScope, chatViewModel.coroutineContext, CoroutineStart.DEFAULT, (scope, completion) -> delayedChatRoomCleaner.execute(completion));
                } else if (messageEvent instanceof UserOnlineEvent) {
                    if (Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                        // The contact's own User object is changed in place, taking the message
                        // time as its online time, and is then pushed through updateContactUser.
                        User user = chatViewModel.contact.getUser();
                        user.setOnlineTime(messageEvent.message.getTime());
                        chatViewModel.updateContactUser(user, null);
                    }
                } else if (messageEvent instanceof MessageEditEvent) {
                    // Edits pass when the contact is either the receiver or the sender, which
                    // covers both directions of the conversation.
                    if (!Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid()) && !Intrinsics.areEqual(messageEvent.message.getSenderUid(), chatViewModel.contact.getUid())) {
                        return unit;
                    }
                    Message editedMessage = messageEvent.message;
                    // Messages of type 20, or those flagged as edited, go to updateMessage; every
                    // other message is appended as new.
                    if (editedMessage.getType() != 20 && !editedMessage.getEdited()) {
                        chatViewModel.appendMessage(editedMessage, true);
                    } else {
                        String senderUid = editedMessage.getSenderUid();
                        OwnerUser ownerUser = chatViewModel.currUser;
                        if (ownerUser == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currUser");
                            throw null;
                        }
                        // Transfer becomes 1 when the sender uid equals the current user's uid and
                        // 2 otherwise; for example, sender "u1" with currUser "u1" gives 1. If
                        // currUser is unset, UninitializedPropertyAccessException is thrown before
                        // this point.
                        editedMessage.setTransfer(!Intrinsics.areEqual(senderUid, ownerUser.getUid()) ? (byte) 2 : (byte) i);
                        chatViewModel.updateMessage(editedMessage);
                    }
                } else if (messageEvent instanceof MessageRefreshEvent) {
                    if (!Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                        return unit;
                    }
                    // Handled the same way as MessageTimeEvent.
                    ChatViewModel.updateMessageTime(chatViewModel, messageEvent.message);
                } else if (messageEvent instanceof MessageSaveAction) {
                    if (!Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                        return unit;
                    }
                    // Saved messages addressed to the contact are appended the same way as sent
                    // ones.
                    chatViewModel.appendMessage(messageEvent.message, true);
                } else if (messageEvent instanceof DialogMessageEvent) {
                    if (Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                        DialogMessageEvent dialogMessageEvent = (DialogMessageEvent) messageEvent;
                        long timestamp = dialogMessageEvent.timestamp;
                        EventLiveData dialogFlow = chatViewModel.messagesFlow;
                        int position = dialogMessageEvent.position;
                        String title = dialogMessageEvent.title;
                        String description = dialogMessageEvent.description;
                        String buttonText = dialogMessageEvent.buttonText;
                        // A position of 0 or less first removes the message with the event's uid,
                        // and the dialog is emitted only if that removal found an entry. A
                        // positive position emits the dialog with the list unchanged. For example,
                        // position 0 with a uid that is not in the list emits nothing.
                        if (position <= 0) {
                            String dialogUid = messageEvent.message.getUid();
                            if (chatViewModel.messages.removeByUid(dialogUid)) {
                                MessageList dialogList = chatViewModel.messages;
                                dialogFlow.emit(new DialogEvent(dialogList, timestamp, position, title, description, buttonText));
                            }
                        } else {
                            dialogFlow.emit(new DialogEvent(chatViewModel.messages, timestamp, position, title, description, buttonText));
                        }
                    }
                } else if (messageEvent instanceof MessageAckEvent) {
                    // Acks update the stored message in either direction of the conversation.
                    boolean toContact = Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid());
                    Message ackMessage = messageEvent.message;
                    if (toContact || Intrinsics.areEqual(ackMessage.getSenderUid(), chatViewModel.contact.getUid())) {
                        chatViewModel.updateMessage(ackMessage);
                    }
                } else if (messageEvent instanceof MessageDeleteEvent) {
                    // Deletes have no contact check: any message whose uid is present in this list
                    // is removed. MessageDeletedEvent is emitted only when the removal succeeded,
                    // and a null text makes its constructor throw.
                    Message deletedMessage = messageEvent.message;
                    String deletedUid = deletedMessage.getUid();
                    MessageList deleteList = chatViewModel.messages;
                    if (deleteList.removeByUid(deletedUid)) {
                        long time = deletedMessage.getTime();
                        String text = deletedMessage.getText();
                        MessageDeletedEvent messageDeletedEvent = new MessageDeletedEvent(deleteList, time, text);
                        chatViewModel.messagesFlow.emit(messageDeletedEvent);
                    }
                } else if (messageEvent instanceof MessageHistoryEvent) {
                    if (Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                        MessageHistoryEvent messageHistoryEvent = (MessageHistoryEvent) messageEvent;
                        // When isPvGroup is true the JSON is read with ReportMessageListType,
                        // otherwise with MessageListType. A new Gson is built for each event.
                        boolean pvGroup = chatViewModel.contact.isPvGroup();
                        String json = messageHistoryEvent.json;
                        Gson jsonParser;
                        TypeToken typeToken;
                        if (pvGroup) {
                            TypeToken listType = new ReportMessageListType();
                            jsonParser = new Gson();
                            Type type = listType.getType();
                            typeToken = TypeToken.get(type);
                        } else {
                            TypeToken listType = new MessageListType();
                            jsonParser = new Gson();
                            Type type = listType.getType();
                            typeToken = TypeToken.get(type);
                        }
                        // Gson yields null for a JSON null, and checkNotNull below turns that into
                        // an exception.
                        List list = (List) jsonParser.fromJson(json, typeToken);
                        MessageList historyList = chatViewModel.messages;
                        // A leading entry of type 56 or 58 is dropped before the history is added;
                        // only one entry is removed per event.
                        if (historyList.size() >= 1 && (historyList.getFirst().getType() == 56 || historyList.getFirst().getType() == 58)) {
                            historyList.removeFirst();
                        }
                        Intrinsics.checkNotNull(list);
                        boolean prepend = messageHistoryEvent.prepend;
                        // Non-prepend loads pass the contact to addReadMessages, and prepend loads
                        // pass null.
                        historyList.addReadMessages(list, !prepend ? chatViewModel.contact : noContact);
                        if (prepend) {
                            // After a prepend, a progress marker with a fresh random UUID is
                            // placed at index 0, ahead of the messages just added.
                            String string = UUID.randomUUID().toString();
                            Intrinsics.checkNotNull(string);
                            historyList.addFirst(ChatViewModel.progressMarker(string));
                        }
                        String focusUid = messageHistoryEvent.focusUid;
                        FocusedMessageListState focusedMessageListState = new FocusedMessageListState(chatViewModel.messages, messageHistoryEvent.prepend, focusUid, 0, messageHistoryEvent.highlight, 8);
                        // This branch uses tryEmit where the other branches use emit. The state
                        // carries the prepend flag, focusUid and highlight.
                        chatViewModel.messagesFlow.tryEmit(focusedMessageListState);
                    }
                } else if (messageEvent instanceof IncomingMessageAction) {
                    if (Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                        IncomingMessageAction incomingMessageAction = (IncomingMessageAction) messageEvent;
                        Object[] args = new Object[0];
                        // Incoming actions addressed to the contact are forwarded to postResource
                        // with an empty argument array.
                        ChatViewModel.postResource(this.viewModel, incomingMessageAction, null, null, args, null, 54);
                    }
                } else if ((messageEvent instanceof ReportSaveAction) && Intrinsics.areEqual(messageEvent.message.getReceiverUid(), chatViewModel.contact.getUid())) {
                    ReportSaveAction reportSaveAction = (ReportSaveAction) messageEvent;
                    CoroutineScope appScope = App.appScope;
                    ZeroWidthMessageAppender zeroWidthMessageAppender = new ZeroWidthMessageAppender(reportSaveAction, chatViewModel, null);
                    BuildersKt.launch(appScope, chatViewModel.coroutineContext, CoroutineStart.DEFAULT, zeroWidthMessageAppender);
                }
                return unit;
        }
    }
}
