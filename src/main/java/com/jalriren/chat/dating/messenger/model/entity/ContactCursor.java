/*
 * Writes Contact objects into an ObjectBox store. The nested Factory builds a cursor for each
 * transaction, and the static ID fields copy each property's schema id from Contact_ once, when
 * the class loads. put streams the entity's fields to the native cursor in several collect calls.
 * The first call opens the put, the middle ones pass flags 0 so it stays open, and the last closes
 * it and returns the stored id, which is then written back into the entity.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/** Cursor for "Contact". */
public final class ContactCursor extends Cursor<Contact> {

  /**
   * Returned through Contact_.__CURSOR_FACTORY, so the store can open a ContactCursor for each
   * transaction.
   */
  public static final class Factory implements CursorFactory<Contact> {
    @Override
    public Cursor<Contact> createCursor(
        Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ContactCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final Contact_.ContactIdGetter ID_GETTER = Contact_.__ID_GETTER;

  /**
   * Schema property ids read from Contact_, for example 23 for uid. A collect call skips any slot
   * whose id is 0, and put uses that to leave null fields out.
   */
  private static final int __ID_uid = Contact_.uid.id;
  private static final int __ID_rank = Contact_.rank.id;
  private static final int __ID_name = Contact_.name.id;
  private static final int __ID_bio = Contact_.bio.id;
  private static final int __ID_gender = Contact_.gender.id;
  private static final int __ID_avatars = Contact_.avatars.id;
  private static final int __ID_onlineTime = Contact_.onlineTime.id;
  private static final int __ID_rankName = Contact_.rankName.id;
  private static final int __ID_rankColor = Contact_.rankColor.id;
  private static final int __ID_crownRatio = Contact_.crownRatio.id;
  private static final int __ID__id = Contact_._id.id;
  private static final int __ID_message = Contact_.message.id;
  private static final int __ID_messageTime = Contact_.messageTime.id;
  private static final int __ID_mediaPath = Contact_.mediaPath.id;
  private static final int __ID_messageDelivery = Contact_.messageDelivery.id;
  private static final int __ID_notifCount = Contact_.notifCount.id;
  private static final int __ID_messageType = Contact_.messageType.id;
  private static final int __ID_messageUid = Contact_.messageUid.id;
  private static final int __ID_messageFont = Contact_.messageFont.id;
  private static final int __ID_messageTransfer = Contact_.messageTransfer.id;
  private static final int __ID_muted = Contact_.muted.id;
  private static final int __ID_blocked = Contact_.blocked.id;
  private static final int __ID_itemType = Contact_.itemType.id;

  public ContactCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Contact_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(Contact entity) {
    return ID_GETTER.getId(entity);
  }

  /** Puts the entity into the database and sets its assigned ID. */
  @Override
  public long put(Contact entity) {
    // This is the only call that carries PUT_FLAG_FIRST, so it has to come first to open the put.
    // A null avatars list passes id 0 and is not written.
    List<String> avatars = entity.getAvatars();
    int __id8 = avatars != null ? __ID_avatars : 0;
    collectStringList(cursor, 0L, PUT_FLAG_FIRST, __id8, avatars);

    // Four strings go in each call, and each null string gets id 0. For example, a Contact with no
    // bio sends 0 in bio's slot, so that property stays unset.
    String uid = entity.getUid();
    int __id1 = uid != null ? __ID_uid : 0;
    String name = entity.getName();
    int __id3 = name != null ? __ID_name : 0;
    String bio = entity.getBio();
    int __id4 = bio != null ? __ID_bio : 0;
    String rankName = entity.getRankName();
    int __id10 = rankName != null ? __ID_rankName : 0;
    collect400000(
        cursor,
        0,
        0,
        __id1,
        uid,
        __id3,
        name,
        __id4,
        bio,
        __id10,
        rankName);

    // Second string batch, with flags 0 because the put must stay open until the closing call.
    String _id = entity.get_id();
    int __id16 = _id != null ? __ID__id : 0;
    String message = entity.getMessage();
    int __id10003 = message != null ? __ID_message : 0;
    String mediaPath = entity.getMediaPath();
    int __id10005 = mediaPath != null ? __ID_mediaPath : 0;
    String messageUid = entity.getMessageUid();
    int __id12 = messageUid != null ? __ID_messageUid : 0;
    collect400000(
        cursor,
        0,
        0,
        __id16,
        _id,
        __id10003,
        message,
        __id10005,
        mediaPath,
        __id12,
        messageUid);

    // rankColor and crownRatio are boxed and may be null. The ternaries below pass 0 instead of
    // unboxing, which would throw a NullPointerException. With rankColor null, __id29 is 0, so the
    // value 0 is ignored.
    Integer rankColor = entity.getRankColor();
    int __id29 = rankColor != null ? __ID_rankColor : 0;
    Float crownRatio = entity.getCrownRatio();
    int __id12345 = crownRatio != null ? __ID_crownRatio : 0;
    // The string and byte-array slots of this call are unused and passed as 0 and null. The
    // numeric fields fill the remaining slots, and the last slot is left empty with id 0.
    collect313311(
        cursor,
        0,
        0,
        0,
        null,
        0,
        null,
        0,
        null,
        0,
        null,
        __ID_onlineTime,
        entity.getOnlineTime(),
        __ID_messageTime,
        entity.getMessageTime(),
        __ID_rank,
        entity.getRank(),
        __id29,
        __id29 != 0 ? rankColor : 0,
        __ID_notifCount,
        entity.getNotifCount(),
        __ID_itemType,
        entity.getItemType(),
        __id12345,
        __id12345 != 0 ? crownRatio : 0,
        0,
        0);

    // Gender and the message byte fields are written here, still with flags 0.
    collect004000(
        cursor,
        0,
        0,
        __ID_gender,
        entity.getGender(),
        __ID_messageDelivery,
        entity.getMessageDelivery(),
        __ID_messageType,
        entity.getMessageType(),
        __ID_messageFont,
        entity.getMessageFont());

    // Closing call: PUT_FLAG_COMPLETE ends the put and entity.getId() is the key to write under.
    // muted and blocked are stored as 1 or 0.
    long __assignedId =
        collect004000(
            cursor,
            entity.getId(),
            PUT_FLAG_COMPLETE,
            __ID_messageTransfer,
            entity.getMessageTransfer(),
            __ID_muted,
            entity.getMuted() ? 1 : 0,
            __ID_blocked,
            entity.getBlocked() ? 1 : 0,
            0,
            0);

    // Writing the returned id back means a later put of the same object targets that stored row
    // rather than adding another.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
