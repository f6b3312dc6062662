/*
 * Describes the Contact entity to ObjectBox: its names, entity id 2, each property with its
 * position and schema id, the id getter and the cursor factory. Static fields initialize in
 * textual order, so __INSTANCE is created before the Property fields that take it. ContactCursor
 * reads each Property's id from here when it loads. The instance methods return these same static
 * values through the EntityInfo interface.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/** Properties for entity "Contact". */
public final class Contact_ implements EntityInfo<Contact> {

  public static final String __DB_NAME = "Contact";

  public static final String __ENTITY_NAME = "Contact";

  /**
   * Entity id in the store's model; MessageCount_ uses 4.
   */
  public static final int __ENTITY_ID = 2;

  public static final Class<Contact> __ENTITY_CLASS = Contact.class;

  public static final CursorFactory<Contact> __CURSOR_FACTORY =
      new ContactCursor.Factory();

  static final ContactIdGetter __ID_GETTER = new ContactIdGetter();

  /**
   * Must stay above the Property fields, which pass __INSTANCE to their constructors. Declared
   * below them, it would still be null when they run.
   */
  public static final Contact_ __INSTANCE = new Contact_();

  /**
   * The arguments are the owning entity, the position in __ALL_PROPERTIES, the schema id the
   * cursor writes under, the Java type and the name. uid is at position 0 with schema id 23, so
   * positions and ids do not line up and must not be swapped.
   */
  public static final Property<Contact> uid = new Property<>(__INSTANCE, 0, 23, String.class, "uid");

  public static final Property<Contact> rank = new Property<>(__INSTANCE, 1, 4, int.class, "rank");

  public static final Property<Contact> name = new Property<>(__INSTANCE, 2, 5, String.class, "name");

  public static final Property<Contact> bio = new Property<>(__INSTANCE, 3, 6, String.class, "bio");

  public static final Property<Contact> gender = new Property<>(__INSTANCE, 4, 7, byte.class, "gender");

  public static final Property<Contact> avatars = new Property<>(__INSTANCE, 5, 8, List.class, "avatars");

  public static final Property<Contact> onlineTime = new Property<>(__INSTANCE, 6, 9, long.class, "onlineTime");

  public static final Property<Contact> rankName = new Property<>(__INSTANCE, 7, 28, String.class, "rankName");

  /**
   * rankColor and crownRatio use the boxed Integer and Float types so they can be null, and
   * ContactCursor.put skips them when they are.
   */
  public static final Property<Contact> rankColor = new Property<>(__INSTANCE, 8, 29, Integer.class, "rankColor");

  public static final Property<Contact> crownRatio = new Property<>(__INSTANCE, 9, 31, Float.class, "crownRatio");

  public static final Property<Contact> _id = new Property<>(__INSTANCE, 10, 32, String.class, "_id");

  public static final Property<Contact> message = new Property<>(__INSTANCE, 11, 10, String.class, "message");

  public static final Property<Contact> messageTime = new Property<>(__INSTANCE, 12, 11, long.class, "messageTime");

  public static final Property<Contact> mediaPath = new Property<>(__INSTANCE, 13, 12, String.class, "mediaPath");

  public static final Property<Contact> messageDelivery = new Property<>(__INSTANCE, 14, 13, byte.class, "messageDelivery");

  public static final Property<Contact> notifCount = new Property<>(__INSTANCE, 15, 14, int.class, "notifCount");

  public static final Property<Contact> messageType = new Property<>(__INSTANCE, 16, 17, byte.class, "messageType");

  public static final Property<Contact> messageUid = new Property<>(__INSTANCE, 17, 19, String.class, "messageUid");

  public static final Property<Contact> messageFont = new Property<>(__INSTANCE, 18, 24, byte.class, "messageFont");

  public static final Property<Contact> messageTransfer = new Property<>(__INSTANCE, 19, 26, byte.class, "messageTransfer");

  public static final Property<Contact> muted = new Property<>(__INSTANCE, 20, 20, boolean.class, "muted");

  public static final Property<Contact> blocked = new Property<>(__INSTANCE, 21, 21, boolean.class, "blocked");

  /**
   * The extra true and "id" arguments mark this as the id property, which is also exposed as
   * __ID_PROPERTY.
   */
  public static final Property<Contact> id = new Property<>(__INSTANCE, 22, 15, long.class, "id", true, "id");

  public static final Property<Contact> itemType = new Property<>(__INSTANCE, 23, 25, int.class, "itemType");

  /**
   * The order follows each property's position argument, 0 through 23, so the array index of a
   * property equals its position.
   */
  @SuppressWarnings("unchecked")
  public static final Property<Contact>[] __ALL_PROPERTIES = new Property[] {
    uid,
    rank,
    name,
    bio,
    gender,
    avatars,
    onlineTime,
    rankName,
    rankColor,
    crownRatio,
    _id,
    message,
    messageTime,
    mediaPath,
    messageDelivery,
    notifCount,
    messageType,
    messageUid,
    messageFont,
    messageTransfer,
    muted,
    blocked,
    id,
    itemType
  };

  public static final Property<Contact> __ID_PROPERTY = id;

  public Property<Contact> getIdProperty() {
    return __ID_PROPERTY;
  }

  /**
   * Returns __ENTITY_NAME, which holds the same text as __DB_NAME.
   */
  @Override
  public String getDbName() {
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
  public Class<Contact> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public Property<Contact>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public IdGetter<Contact> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<Contact> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * ContactCursor.getId reaches this through __ID_GETTER. It reads the entity's own id field.
   */
  public static final class ContactIdGetter implements IdGetter<Contact> {

    @Override
    public long getId(Contact object) {
      return object.getId();
    }
  }
}
