/*
 * Describes the Message entity to ObjectBox: its names, entity id 3, one Property per stored
 * field, and the objects that read ids and create cursors. Each Property pairs an ordinal, its
 * index in __ALL_PROPERTIES, with a property id, which MessageCursor uses to write that field. The
 * two numbers differ, so a field's id must be taken from the constructor's third argument and not
 * from its position. The EntityInfo getters at the end only return these static fields.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/** Properties for entity "Message". Ids and the entity id match the Message entry MyObjectBox builds. */
public final class Message_ implements EntityInfo<Message> {

  public static final String __DB_NAME = "Message";

  public static final String __ENTITY_NAME = "Message";

  public static final int __ENTITY_ID = 3;

  public static final Class<Message> __ENTITY_CLASS = Message.class;

  public static final CursorFactory<Message> __CURSOR_FACTORY =
      new MessageCursor.Factory();

  /**
   * Used by MessageCursor.getId and returned by getIdGetter; it reads the entity's id, which a put
   * sets to the assigned value.
   */
  static final MessageIdGetter __ID_GETTER = new MessageIdGetter();

  /**
   * __INSTANCE is declared before every Property because each Property takes it in its
   * constructor. Static fields initialize in textual order, so moving it below them would hand
   * them null.
   */
  public static final Message_ __INSTANCE = new Message_();

  /**
   * Property arguments are the owning info, the ordinal, the property id, the Java type and the
   * name. Ordinals run from 0 to 35 without gaps, while ids are scattered; for example,
   * mediaAspectRatio is ordinal 7 with id 27.
   */
  public static final Property<Message> uid =
      new Property<>(__INSTANCE, 0, 1, String.class, "uid");

  public static final Property<Message> type =
      new Property<>(__INSTANCE, 1, 2, byte.class, "type");

  public static final Property<Message> transfer =
      new Property<>(__INSTANCE, 2, 3, byte.class, "transfer");

  public static final Property<Message> time =
      new Property<>(__INSTANCE, 3, 4, long.class, "time");

  public static final Property<Message> text =
      new Property<>(__INSTANCE, 4, 5, String.class, "text");

  public static final Property<Message> extraTextSize =
      new Property<>(__INSTANCE, 5, 6, int.class, "extraTextSize");

  public static final Property<Message> mediaPath =
      new Property<>(__INSTANCE, 6, 7, String.class, "mediaPath");

  public static final Property<Message> mediaAspectRatio =
      new Property<>(__INSTANCE, 7, 27, float.class, "mediaAspectRatio");

  public static final Property<Message> receiverUid =
      new Property<>(__INSTANCE, 8, 8, String.class, "receiverUid");

  public static final Property<Message> senderUid =
      new Property<>(__INSTANCE, 9, 10, String.class, "senderUid");

  public static final Property<Message> senderRank =
      new Property<>(__INSTANCE, 10, 11, int.class, "senderRank");

  public static final Property<Message> senderName =
      new Property<>(__INSTANCE, 11, 12, String.class, "senderName");

  public static final Property<Message> senderBio =
      new Property<>(__INSTANCE, 12, 13, String.class, "senderBio");

  public static final Property<Message> senderGender =
      new Property<>(__INSTANCE, 13, 14, byte.class, "senderGender");

  /**
   * The List type marks a list of strings, which MessageCursor writes with collectStringList,
   * apart from the other strings.
   */
  public static final Property<Message> senderAvatars =
      new Property<>(__INSTANCE, 14, 15, List.class, "senderAvatars");

  public static final Property<Message> senderOnlineTime =
      new Property<>(__INSTANCE, 15, 16, long.class, "senderOnlineTime");

  public static final Property<Message> senderRankName =
      new Property<>(__INSTANCE, 16, 43, String.class, "senderRankName");

  /**
   * The boxed types Integer, Float and Byte mark the properties that may be null. MessageCursor
   * skips these when they are null, whereas the primitive ones always carry their constant id and
   * are always written.
   */
  public static final Property<Message> senderRankColor =
      new Property<>(__INSTANCE, 17, 44, Integer.class, "senderRankColor");

  public static final Property<Message> senderCrownRatio =
      new Property<>(__INSTANCE, 18, 46, Float.class, "senderCrownRatio");

  public static final Property<Message> sender_id =
      new Property<>(__INSTANCE, 19, 47, String.class, "sender_id");

  public static final Property<Message> contactType =
      new Property<>(__INSTANCE, 20, 41, int.class, "contactType");

  public static final Property<Message> delivery =
      new Property<>(__INSTANCE, 21, 18, byte.class, "delivery");

  public static final Property<Message> bubble =
      new Property<>(__INSTANCE, 22, 19, byte.class, "bubble");

  /**
   * The two extra arguments flag this as the id property and give its database name. The same
   * object is exposed as __ID_PROPERTY and returned by getIdProperty.
   */
  public static final Property<Message> id =
      new Property<>(__INSTANCE, 23, 20, long.class, "id", true, "id");

  public static final Property<Message> replyUid =
      new Property<>(__INSTANCE, 24, 22, String.class, "replyUid");

  public static final Property<Message> replyType =
      new Property<>(__INSTANCE, 25, 26, Byte.class, "replyType");

  public static final Property<Message> replyName =
      new Property<>(__INSTANCE, 26, 23, String.class, "replyName");

  public static final Property<Message> replyText =
      new Property<>(__INSTANCE, 27, 24, String.class, "replyText");

  public static final Property<Message> replyMedia =
      new Property<>(__INSTANCE, 28, 25, String.class, "replyMedia");

  public static final Property<Message> replyFont =
      new Property<>(__INSTANCE, 29, 30, Byte.class, "replyFont");

  public static final Property<Message> replySenderUid =
      new Property<>(__INSTANCE, 30, 42, String.class, "replySenderUid");

  /**
   * Stored as a flag, which MessageCursor writes as 1 or 0 in a long slot.
   */
  public static final Property<Message> edited =
      new Property<>(__INSTANCE, 31, 28, boolean.class, "edited");

  public static final Property<Message> font =
      new Property<>(__INSTANCE, 32, 29, byte.class, "font");

  public static final Property<Message> textColor =
      new Property<>(__INSTANCE, 33, 31, int.class, "textColor");

  public static final Property<Message> bubbleColorStart =
      new Property<>(__INSTANCE, 34, 32, int.class, "bubbleColorStart");

  public static final Property<Message> bubbleColorEnd =
      new Property<>(__INSTANCE, 35, 33, int.class, "bubbleColorEnd");

  /**
   * The array order matches the ordinals, so entry i is the property with ordinal i, for all 36
   * entries from uid at 0 to bubbleColorEnd at 35.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Message>[] __ALL_PROPERTIES = new Property[] {
    uid,
    type,
    transfer,
    time,
    text,
    extraTextSize,
    mediaPath,
    mediaAspectRatio,
    receiverUid,
    senderUid,
    senderRank,
    senderName,
    senderBio,
    senderGender,
    senderAvatars,
    senderOnlineTime,
    senderRankName,
    senderRankColor,
    senderCrownRatio,
    sender_id,
    contactType,
    delivery,
    bubble,
    id,
    replyUid,
    replyType,
    replyName,
    replyText,
    replyMedia,
    replyFont,
    replySenderUid,
    edited,
    font,
    textColor,
    bubbleColorStart,
    bubbleColorEnd
  };

  public static final Property<Message> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<Message> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<Message>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Message> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<Message> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Message> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id straight from the entity; one shared instance is kept in __ID_GETTER.
   */
  static final class MessageIdGetter implements IdGetter<Message> {
    @Override
    public long getId(Message object) {
      return object.getId();
    }
  }
}
