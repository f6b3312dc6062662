package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/** Properties for entity "Contact". */
public final class Contact_ implements EntityInfo<Contact> {

  /**
   * The database name and the entity name are the same string. getDbName returns __ENTITY_NAME.
   */
  public static final String __DB_NAME = "Contact";

  public static final String __ENTITY_NAME = "Contact";

  /**
   * This is the id of Contact within the store's model.
   */
  public static final int __ENTITY_ID = 2;

  public static final Class<Contact> __ENTITY_CLASS = Contact.class;

  public static final CursorFactory<Contact> __CURSOR_FACTORY =
      new ContactCursor.Factory();

  /**
   * This is declared before __INSTANCE, and ContactCursor reads it as its ID_GETTER.
   */
  static final ContactIdGetter __ID_GETTER = new ContactIdGetter();

  public static final Contact_ __INSTANCE = new Contact_();

  /**
   * ContactCursor copies each property's id into a static int when it loads. Changing a number
   * here changes which slot its put writes.
   */
  public static final Property<Contact> uid = new Property<>(23, String.class, "uid", "uid");

  public static final Property<Contact> rank = new Property<>(4, int.class, "rank", "rank");

  public static final Property<Contact> name = new Property<>(5, String.class, "name", "name");

  public static final Property<Contact> bio = new Property<>(6, String.class, "bio", "bio");

  public static final Property<Contact> gender = new Property<>(7, byte.class, "gender", "gender");

  /**
   * avatars is a list of strings, which ContactCursor writes through collectStringList.
   */
  public static final Property<Contact> avatars = new Property<>(8, List.class, "avatars", "avatars");

  public static final Property<Contact> onlineTime = new Property<>(9, long.class, "onlineTime", "onlineTime");

  public static final Property<Contact> rankName = new Property<>(28, String.class, "rankName", "rankName");

  /**
   * rankColor and crownRatio are boxed so they can be null. ContactCursor skips them when they
   * are.
   */
  public static final Property<Contact> rankColor = new Property<>(29, Integer.class, "rankColor", "rankColor");

  public static final Property<Contact> crownRatio = new Property<>(31, Float.class, "crownRatio", "crownRatio");

  public static final Property<Contact> _id = new Property<>(32, String.class, "_id", "_id");

  public static final Property<Contact> message = new Property<>(10, String.class, "message", "message");

  public static final Property<Contact> messageTime = new Property<>(11, long.class, "messageTime", "messageTime");

  public static final Property<Contact> mediaPath = new Property<>(12, String.class, "mediaPath", "mediaPath");

  public static final Property<Contact> messageDelivery = new Property<>(13, byte.class, "messageDelivery", "messageDelivery");

  public static final Property<Contact> notifCount = new Property<>(14, int.class, "notifCount", "notifCount");

  public static final Property<Contact> messageType = new Property<>(17, byte.class, "messageType", "messageType");

  public static final Property<Contact> messageUid = new Property<>(19, String.class, "messageUid", "messageUid");

  public static final Property<Contact> messageFont = new Property<>(24, byte.class, "messageFont", "messageFont");

  public static final Property<Contact> messageTransfer = new Property<>(26, byte.class, "messageTransfer", "messageTransfer");

  public static final Property<Contact> muted = new Property<>(20, boolean.class, "muted", "muted");

  public static final Property<Contact> blocked = new Property<>(21, boolean.class, "blocked", "blocked");

  /**
   * The id property uses a separate constructor that takes two numbers and no name. It is the one
   * returned by getIdProperty.
   */
  public static final Property<Contact> id = new Property<>(22, 15, long.class);

  public static final Property<Contact> itemType = new Property<>(25, int.class, "itemType", "itemType");

  /**
   * This lists every property, id included, in the order getAllProperties returns them. The order
   * does not follow the numbers passed to each Property.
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
   * Reads the long id from a Contact. ContactCursor.getId goes through this.
   */
  public static final class ContactIdGetter implements IdGetter<Contact> {

    @Override
    public long getId(Contact object) {
      return object.getId();
    }
  }
}
