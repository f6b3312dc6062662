/*
 * Describes the MessageCount entity to ObjectBox: entity id 4, three properties, and the id getter
 * and cursor factory used by MessageCountCursor and the store. The static fields initialize in
 * order, so __INSTANCE exists before the Property fields that reference it.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** Properties for entity "MessageCount". */
public final class MessageCount_ implements EntityInfo<MessageCount> {

  public static final String __DB_NAME = "MessageCount";

  public static final String __ENTITY_NAME = "MessageCount";

  public static final int __ENTITY_ID = 4;

  public static final Class<MessageCount> __ENTITY_CLASS = MessageCount.class;

  public static final CursorFactory<MessageCount> __CURSOR_FACTORY =
      new MessageCountCursor.Factory();

  static final MessageCountIdGetter __ID_GETTER = new MessageCountIdGetter();

  public static final MessageCount_ __INSTANCE = new MessageCount_();

  /**
   * The arguments are entity, position, schema id, type and name. contactUid is at position 0 with
   * schema id 1, and MessageCountCursor reads that 1 as __ID_contactUid.
   */
  public static final Property<MessageCount> contactUid =
      new Property<>(__INSTANCE, 0, 1, String.class, "contactUid");

  public static final Property<MessageCount> count =
      new Property<>(__INSTANCE, 1, 2, long.class, "count");

  /**
   * true marks this as the id property. It is also exposed as __ID_PROPERTY, and
   * MessageCountIdGetter reads the same field through getId.
   */
  public static final Property<MessageCount> id =
      new Property<>(__INSTANCE, 2, 3, long.class, "id", true, "id");

  /**
   * The order follows the position arguments 0, 1 and 2.
   */
  @SuppressWarnings("unchecked")
  public static final Property<MessageCount>[] __ALL_PROPERTIES = new Property[] {
    contactUid,
    count,
    id
  };

  public static final Property<MessageCount> __ID_PROPERTY = id;

  public Property<MessageCount> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getDbName() {
    // Returns __ENTITY_NAME, which holds the same text as __DB_NAME.
    return __ENTITY_NAME;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<MessageCount> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<MessageCount>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<MessageCount> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<MessageCount> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Shared through __ID_GETTER, so MessageCountCursor.getId and the store read the same id value.
   */
  public static final class MessageCountIdGetter implements IdGetter<MessageCount> {

    @Override
    public long getId(MessageCount object) {
      return object.getId();
    }
  }
}
