/*
 * Gson type token for deserialising JSON into a List of Message.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import java.util.List;

public final class MessageListType extends com.google.gson.reflect.TypeToken<List<? extends Message>> {
}
