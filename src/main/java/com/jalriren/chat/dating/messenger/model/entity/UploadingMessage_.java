/*
 * Describes the UploadingMessage entity to the ObjectBox store: its names, entity id and class,
 * every property with its ordinal, id and type, the id property, how to read an object's id and
 * which cursor factory writes it. The store asks for these through the EntityInfo getters.
 * UploadingMessageCursor reads the property ids from the static Property fields when its own class
 * loads. __INSTANCE has to be built before the Property fields, since each one passes it to its
 * constructor.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/** Properties for entity "UploadingMessage". Ids and the entity id match the UploadingMessage entry MyObjectBox builds. */
public final class UploadingMessage_ implements EntityInfo<UploadingMessage> {

  /**
   * Name of the entity in the database; here it equals the entity name.
   */
  public static final String __DB_NAME = "UploadingMessage";

  public static final String __ENTITY_NAME = "UploadingMessage";

  public static final int __ENTITY_ID = 6;

  public static final Class<UploadingMessage> __ENTITY_CLASS = UploadingMessage.class;

  /**
   * The store uses this factory to get an UploadingMessageCursor for writes.
   */
  public static final CursorFactory<UploadingMessage> __CURSOR_FACTORY =
      new UploadingMessageCursor.Factory();

  /**
   * Package-private; UploadingMessageCursor takes it as its ID_GETTER.
   */
  static final UploadingMessageIdGetter __ID_GETTER = new UploadingMessageIdGetter();

  /**
   * Static fields initialize from top to bottom, so this must stay above the Property fields
   * below. Placed after them, each would receive a null entity.
   */
  public static final UploadingMessage_ __INSTANCE = new UploadingMessage_();

  /**
   * The arguments are entity, ordinal, property id, Java type and name. The ordinal is the
   * property's position in __ALL_PROPERTIES, and the id is what the cursor writes under.
   */
  public static final Property<UploadingMessage> uid =
      new Property<>(__INSTANCE, 0, 1, String.class, "uid");

  public static final Property<UploadingMessage> type =
      new Property<>(__INSTANCE, 1, 2, byte.class, "type");

  public static final Property<UploadingMessage> transfer =
      new Property<>(__INSTANCE, 2, 3, byte.class, "transfer");

  public static final Property<UploadingMessage> time =
      new Property<>(__INSTANCE, 3, 4, long.class, "time");

  public static final Property<UploadingMessage> text =
      new Property<>(__INSTANCE, 4, 5, String.class, "text");

  public static final Property<UploadingMessage> extraTextSize =
      new Property<>(__INSTANCE, 5, 6, int.class, "extraTextSize");

  public static final Property<UploadingMessage> mediaPath =
      new Property<>(__INSTANCE, 6, 7, String.class, "mediaPath");

  public static final Property<UploadingMessage> mediaAspectRatio =
      new Property<>(__INSTANCE, 7, 8, float.class, "mediaAspectRatio");

  public static final Property<UploadingMessage> receiverUid =
      new Property<>(__INSTANCE, 8, 9, String.class, "receiverUid");

  public static final Property<UploadingMessage> senderUid =
      new Property<>(__INSTANCE, 9, 10, String.class, "senderUid");

  public static final Property<UploadingMessage> senderRank =
      new Property<>(__INSTANCE, 10, 11, int.class, "senderRank");

  public static final Property<UploadingMessage> senderName =
      new Property<>(__INSTANCE, 11, 12, String.class, "senderName");

  public static final Property<UploadingMessage> senderBio =
      new Property<>(__INSTANCE, 12, 13, String.class, "senderBio");

  public static final Property<UploadingMessage> senderGender =
      new Property<>(__INSTANCE, 13, 14, byte.class, "senderGender");

  /**
   * A List of strings; the cursor writes it with collectStringList.
   */
  public static final Property<UploadingMessage> senderAvatars =
      new Property<>(__INSTANCE, 14, 15, List.class, "senderAvatars");

  public static final Property<UploadingMessage> senderOnlineTime =
      new Property<>(__INSTANCE, 15, 16, long.class, "senderOnlineTime");

  /**
   * From here to sender_id the ids jump to 33, 34, 36 and 37 while the ordinals go on at 16 to 19,
   * and contactType then takes id 17. Ids and ordinals don't line up, so look each one up here
   * rather than counting.
   */
  public static final Property<UploadingMessage> senderRankName =
      new Property<>(__INSTANCE, 16, 33, String.class, "senderRankName");

  /**
   * This is a boxed Integer, as senderCrownRatio is a Float and replyType and replyFont are Bytes,
   * so the property can hold null. The cursor leaves such a property unwritten when it is null.
   */
  public static final Property<UploadingMessage> senderRankColor =
      new Property<>(__INSTANCE, 17, 34, Integer.class, "senderRankColor");

  public static final Property<UploadingMessage> senderCrownRatio =
      new Property<>(__INSTANCE, 18, 36, Float.class, "senderCrownRatio");

  public static final Property<UploadingMessage> sender_id =
      new Property<>(__INSTANCE, 19, 37, String.class, "sender_id");

  public static final Property<UploadingMessage> contactType =
      new Property<>(__INSTANCE, 20, 17, int.class, "contactType");

  public static final Property<UploadingMessage> delivery =
      new Property<>(__INSTANCE, 21, 18, byte.class, "delivery");

  public static final Property<UploadingMessage> bubble =
      new Property<>(__INSTANCE, 22, 19, byte.class, "bubble");

  /**
   * The extra arguments mark this as the id property and give its database name; __ID_PROPERTY
   * points to it.
   */
  public static final Property<UploadingMessage> id =
      new Property<>(__INSTANCE, 23, 20, long.class, "id", true, "id");

  public static final Property<UploadingMessage> replyUid =
      new Property<>(__INSTANCE, 24, 21, String.class, "replyUid");

  public static final Property<UploadingMessage> replyType =
      new Property<>(__INSTANCE, 25, 22, Byte.class, "replyType");

  public static final Property<UploadingMessage> replyName =
      new Property<>(__INSTANCE, 26, 23, String.class, "replyName");

  public static final Property<UploadingMessage> replyText =
      new Property<>(__INSTANCE, 27, 24, String.class, "replyText");

  public static final Property<UploadingMessage> replyMedia =
      new Property<>(__INSTANCE, 28, 25, String.class, "replyMedia");

  public static final Property<UploadingMessage> replyFont =
      new Property<>(__INSTANCE, 29, 26, Byte.class, "replyFont");

  public static final Property<UploadingMessage> replySenderUid =
      new Property<>(__INSTANCE, 30, 27, String.class, "replySenderUid");

  /**
   * Declared as boolean; the cursor passes it as 1 or 0.
   */
  public static final Property<UploadingMessage> edited =
      new Property<>(__INSTANCE, 31, 28, boolean.class, "edited");

  public static final Property<UploadingMessage> font =
      new Property<>(__INSTANCE, 32, 29, byte.class, "font");

  public static final Property<UploadingMessage> textColor =
      new Property<>(__INSTANCE, 33, 30, int.class, "textColor");

  public static final Property<UploadingMessage> bubbleColorStart =
      new Property<>(__INSTANCE, 34, 31, int.class, "bubbleColorStart");

  public static final Property<UploadingMessage> bubbleColorEnd =
      new Property<>(__INSTANCE, 35, 32, int.class, "bubbleColorEnd");

  /**
   * The properties are listed in ordinal order, 0 to 35, so each one's index in this array equals
   * its ordinal. Keep that order when adding a property.
   */
  @SuppressWarnings("unchecked")
  public static final Property<UploadingMessage>[] __ALL_PROPERTIES = new Property[] {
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

  /**
   * The id property; getIdProperty returns it.
   */
  public static final Property<UploadingMessage> __ID_PROPERTY = id;

  /**
   * These getters return the static constants, so every call hands out the same shared objects.
   */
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
  public Class<UploadingMessage> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<UploadingMessage>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<UploadingMessage> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<UploadingMessage> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<UploadingMessage> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id through the entity's getter. It is 0 for an object not yet put, since
   * UploadingMessage's id defaults to 0 and put() writes the assigned id back.
   */
  static final class UploadingMessageIdGetter implements IdGetter<UploadingMessage> {
    @Override
    public long getId(UploadingMessage object) {
      return object.getId();
    }
  }
}
