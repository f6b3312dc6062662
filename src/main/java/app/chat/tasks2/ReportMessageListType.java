/*
 * Gson type token for deserialising JSON into a List of ReportMessage.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.ReportMessage;

import java.util.List;

public final class ReportMessageListType extends com.google.gson.reflect.TypeToken<List<? extends ReportMessage>> {
  }
