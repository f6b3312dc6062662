/*
 * Writes one Message into the ObjectBox store by handing all its properties to the native cursor
 * in a fixed series of batched collect calls. It then copies the id the store assigns back onto
 * the entity. The property ids come from the static fields of Message_, read once when this class
 * loads. A put must open with the PUT_FLAG_FIRST call and end with the PUT_FLAG_COMPLETE call, and
 * only that last call passes the entity's id and returns the stored id.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/** Cursor for "Message": writes every property of Message_ in native batch calls. */
public final class MessageCursor extends Cursor<Message> {

  /**
   * Message_ returns this factory from getCursorFactory; each call wraps the given native cursor
   * handle in a new MessageCursor.
   */
  public static final class Factory implements CursorFactory<Message> {
    @Override
    public Cursor<Message> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new MessageCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final Message_.MessageIdGetter ID_GETTER = Message_.__ID_GETTER;

  /**
   * Each constant is the property id, the third Property constructor argument in Message_, not its
   * ordinal. For example, __ID_mediaAspectRatio is 27 although that property sits at ordinal 7.
   */
  private static final int __ID_uid = Message_.uid.id;
  private static final int __ID_type = Message_.type.id;
  private static final int __ID_transfer = Message_.transfer.id;
  private static final int __ID_time = Message_.time.id;
  private static final int __ID_text = Message_.text.id;
  private static final int __ID_extraTextSize = Message_.extraTextSize.id;
  private static final int __ID_mediaPath = Message_.mediaPath.id;
  private static final int __ID_mediaAspectRatio = Message_.mediaAspectRatio.id;
  private static final int __ID_receiverUid = Message_.receiverUid.id;
  private static final int __ID_senderUid = Message_.senderUid.id;
  private static final int __ID_senderRank = Message_.senderRank.id;
  private static final int __ID_senderName = Message_.senderName.id;
  private static final int __ID_senderBio = Message_.senderBio.id;
  private static final int __ID_senderGender = Message_.senderGender.id;
  private static final int __ID_senderAvatars = Message_.senderAvatars.id;
  private static final int __ID_senderOnlineTime = Message_.senderOnlineTime.id;
  private static final int __ID_senderRankName = Message_.senderRankName.id;
  private static final int __ID_senderRankColor = Message_.senderRankColor.id;
  private static final int __ID_senderCrownRatio = Message_.senderCrownRatio.id;
  private static final int __ID_sender_id = Message_.sender_id.id;
  private static final int __ID_contactType = Message_.contactType.id;
  private static final int __ID_delivery = Message_.delivery.id;
  private static final int __ID_bubble = Message_.bubble.id;
  private static final int __ID_replyUid = Message_.replyUid.id;
  private static final int __ID_replyType = Message_.replyType.id;
  private static final int __ID_replyName = Message_.replyName.id;
  private static final int __ID_replyText = Message_.replyText.id;
  private static final int __ID_replyMedia = Message_.replyMedia.id;
  private static final int __ID_replyFont = Message_.replyFont.id;
  private static final int __ID_replySenderUid = Message_.replySenderUid.id;
  private static final int __ID_edited = Message_.edited.id;
  private static final int __ID_font = Message_.font.id;
  private static final int __ID_textColor = Message_.textColor.id;
  private static final int __ID_bubbleColorStart = Message_.bubbleColorStart.id;
  private static final int __ID_bubbleColorEnd = Message_.bubbleColorEnd.id;

  public MessageCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Message_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(Message entity) {
    return ID_GETTER.getId(entity);
  }

  /** Puts the entity into the database and sets its assigned id. A null value is not written. */
  @Override
  public long put(Message entity) {
    // The avatar list goes alone, because string lists have their own collect call. It also
    // carries PUT_FLAG_FIRST, which starts the batch that the later calls add to.
    List<String> senderAvatars = entity.getSenderAvatars();
    collectStringList(cursor, 0, PUT_FLAG_FIRST, senderAvatars != null ? __ID_senderAvatars : 0, senderAvatars);

    String uid = entity.getUid();
    // A property id of 0 makes the pair count as an unused slot, which is how a null is left out.
    // A message with a null uid yields __id_uid 0, so the pair (0, null) writes nothing.
    int __id_uid = uid != null ? __ID_uid : 0;
    String text = entity.getText();
    int __id_text = text != null ? __ID_text : 0;
    String mediaPath = entity.getMediaPath();
    int __id_mediaPath = mediaPath != null ? __ID_mediaPath : 0;
    String receiverUid = entity.getReceiverUid();
    int __id_receiverUid = receiverUid != null ? __ID_receiverUid : 0;
    String senderUid = entity.getSenderUid();
    int __id_senderUid = senderUid != null ? __ID_senderUid : 0;
    String senderName = entity.getSenderName();
    int __id_senderName = senderName != null ? __ID_senderName : 0;
    String senderBio = entity.getSenderBio();
    int __id_senderBio = senderBio != null ? __ID_senderBio : 0;
    String senderRankName = entity.getSenderRankName();
    int __id_senderRankName = senderRankName != null ? __ID_senderRankName : 0;
    String sender_id = entity.getSender_id();
    int __id_sender_id = sender_id != null ? __ID_sender_id : 0;
    String replyUid = entity.getReplyUid();
    int __id_replyUid = replyUid != null ? __ID_replyUid : 0;
    String replyName = entity.getReplyName();
    int __id_replyName = replyName != null ? __ID_replyName : 0;
    String replyText = entity.getReplyText();
    int __id_replyText = replyText != null ? __ID_replyText : 0;
    String replyMedia = entity.getReplyMedia();
    int __id_replyMedia = replyMedia != null ? __ID_replyMedia : 0;
    String replySenderUid = entity.getReplySenderUid();
    int __id_replySenderUid = replySenderUid != null ? __ID_replySenderUid : 0;
    // Each collect400000 call takes exactly four strings. The twelve strings are therefore split
    // over three calls, and the remaining two, replyMedia and replySenderUid, ride in the string
    // slots of the first collect313311 call.
    collect400000(cursor, 0, 0, __id_uid, uid, __id_text, text, __id_mediaPath, mediaPath, __id_receiverUid, receiverUid);
    collect400000(cursor, 0, 0, __id_senderUid, senderUid, __id_senderName, senderName, __id_senderBio, senderBio, __id_senderRankName, senderRankName);
    collect400000(cursor, 0, 0, __id_sender_id, sender_id, __id_replyUid, replyUid, __id_replyName, replyName, __id_replyText, replyText);
    Integer senderRankColor = entity.getSenderRankColor();
    int __id_senderRankColor = senderRankColor != null ? __ID_senderRankColor : 0;
    Float senderCrownRatio = entity.getSenderCrownRatio();
    int __id_senderCrownRatio = senderCrownRatio != null ? __ID_senderCrownRatio : 0;
    Byte replyType = entity.getReplyType();
    int __id_replyType = replyType != null ? __ID_replyType : 0;
    Byte replyFont = entity.getReplyFont();
    int __id_replyFont = replyFont != null ? __ID_replyFont : 0;
    // After the strings, collect313311 takes three string slots and one byte array, then three
    // longs, three ints, one float and one double, with unused slots passed as id 0. Here time and
    // senderOnlineTime fill long slots, extraTextSize, senderRank and contactType the int slots,
    // and mediaAspectRatio the float slot.
    collect313311(cursor, 0, 0, __id_replyMedia, replyMedia, __id_replySenderUid, replySenderUid, 0, null, 0, null,
        __ID_time, entity.getTime(), __ID_senderOnlineTime, entity.getSenderOnlineTime(), 0, 0,
        __ID_extraTextSize, entity.getExtraTextSize(), __ID_senderRank, entity.getSenderRank(), __ID_contactType, entity.getContactType(),
        __ID_mediaAspectRatio, entity.getMediaAspectRatio(), 0, 0);
    // The three color ints travel in long slots, while the nullable senderRankColor, replyType and
    // replyFont take the int slots and senderCrownRatio the float slot. Each ternary reads the
    // boxed value only when its id is non-zero, so a null is never unboxed.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
        __ID_textColor, entity.getTextColor(), __ID_bubbleColorStart, entity.getBubbleColorStart(), __ID_bubbleColorEnd, entity.getBubbleColorEnd(),
        __id_senderRankColor, __id_senderRankColor != 0 ? senderRankColor : 0, __id_replyType, __id_replyType != 0 ? replyType : 0, __id_replyFont, __id_replyFont != 0 ? replyFont : 0,
        __id_senderCrownRatio, __id_senderCrownRatio != 0 ? senderCrownRatio : 0, 0, 0);
    // collect004000 takes four longs and nothing else, so these byte properties are widened into
    // long slots.
    collect004000(cursor, 0, 0,
        __ID_type, entity.getType(), __ID_transfer, entity.getTransfer(), __ID_senderGender, entity.getSenderGender(), __ID_delivery, entity.getDelivery());
    // Only this last call passes the entity's id and PUT_FLAG_COMPLETE, which finishes the batch
    // and writes the object. The boolean edited goes in as 1 or 0.
    long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
        __ID_bubble, entity.getBubble(), __ID_font, entity.getFont(), __ID_edited, entity.getEdited() ? 1 : 0, 0, 0);
    // Writing the assigned id back onto the entity lets a later put of the same object reach the
    // same row. getId above reads it through the id getter of Message_.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
