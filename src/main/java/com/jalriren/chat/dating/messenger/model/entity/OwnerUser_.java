/*
 * Describes the OwnerUser entity to ObjectBox: its name, entity id 5, and one Property per
 * persisted field, each with an ordinal position, a property id and a Java type. OwnerUserCursor
 * reads the property ids from these constants when it writes values. The store obtains that cursor
 * through getCursorFactory and reads object ids through getIdGetter. A single shared __INSTANCE is
 * both the object returned to the store and the owner passed to every Property.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Holds only static constants, so the single __INSTANCE can be shared by all properties and
 * callers.
 */
public final class OwnerUser_ implements EntityInfo<OwnerUser> {

    /**
     * getDbName and getEntityName return their own literals rather than reading these constants,
     * so a rename has to change both places.
     */
    public static final String __DB_NAME = "OwnerUser";
    /**
     * getEntityId returns this same number as a literal; the two must be kept equal.
     */
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "OwnerUser";
    public static final Class<OwnerUser> __ENTITY_CLASS = OwnerUser.class;

    /**
     * This line must stay above the properties, because static fields initialise top to bottom and
     * each Property below would otherwise receive null as its owner.
     */
    public static final OwnerUser_ __INSTANCE = new OwnerUser_();
    /**
     * The arguments are owner, ordinal, property id, Java type and name. Ordinals run from 0 to 47
     * in declaration order, while property ids are not sequential: uid is ordinal 0 with id 1,
     * rankName is ordinal 8 with id 34, and id is ordinal 47 with id 18. OwnerUserCursor sends the
     * ids, not the ordinals, to the store.
     */
    public static final Property<OwnerUser> uid = new Property<OwnerUser>(__INSTANCE, 0, 1, String.class, "uid");
    public static final Property<OwnerUser> rank = new Property<OwnerUser>(__INSTANCE, 1, 2, int.class, "rank");
    public static final Property<OwnerUser> name = new Property<OwnerUser>(__INSTANCE, 2, 3, String.class, "name");
    public static final Property<OwnerUser> bio = new Property<OwnerUser>(__INSTANCE, 3, 4, String.class, "bio");
    public static final Property<OwnerUser> gender = new Property<OwnerUser>(__INSTANCE, 4, 5, byte.class, "gender");
    /**
     * Declared with the raw List class; OwnerUserCursor writes it as a string list through
     * collectStringList.
     */
    public static final Property<OwnerUser> avatars = new Property<OwnerUser>(__INSTANCE, 5, 6, List.class, "avatars");
    public static final Property<OwnerUser> onlineTime = new Property<OwnerUser>(__INSTANCE, 6, 7, long.class, "onlineTime");
    public static final Property<OwnerUser> _id = new Property<OwnerUser>(__INSTANCE, 7, 8, String.class, "_id");
    public static final Property<OwnerUser> rankName = new Property<OwnerUser>(__INSTANCE, 8, 34, String.class, "rankName");
    /**
     * Integer and Float, rather than int and float, make these two properties nullable;
     * OwnerUserCursor skips them when they are null.
     */
    public static final Property<OwnerUser> rankColor = new Property<OwnerUser>(__INSTANCE, 9, 35, Integer.class, "rankColor");
    public static final Property<OwnerUser> crownRatio = new Property<OwnerUser>(__INSTANCE, 10, 37, Float.class, "crownRatio");
    public static final Property<OwnerUser> phone = new Property<OwnerUser>(__INSTANCE, 11, 9, String.class, "phone");
    public static final Property<OwnerUser> credit = new Property<OwnerUser>(__INSTANCE, 12, 10, int.class, "credit");
    public static final Property<OwnerUser> onlineListLoaderDelay = new Property<OwnerUser>(__INSTANCE, 13, 11, long.class, "onlineListLoaderDelay");
    public static final Property<OwnerUser> groupsLoaderDelay = new Property<OwnerUser>(__INSTANCE, 14, 12, long.class, "groupsLoaderDelay");
    public static final Property<OwnerUser> onlineTimeRefresherDelayStart = new Property<OwnerUser>(__INSTANCE, 15, 13, long.class, "onlineTimeRefresherDelayStart");
    public static final Property<OwnerUser> onlineTimeRefresherDelayEnd = new Property<OwnerUser>(__INSTANCE, 16, 14, long.class, "onlineTimeRefresherDelayEnd");
    public static final Property<OwnerUser> showStore = new Property<OwnerUser>(__INSTANCE, 17, 15, boolean.class, "showStore");
    public static final Property<OwnerUser> showPvLock = new Property<OwnerUser>(__INSTANCE, 18, 16, boolean.class, "showPvLock");
    public static final Property<OwnerUser> pvLock = new Property<OwnerUser>(__INSTANCE, 19, 17, byte.class, "pvLock");
    public static final Property<OwnerUser> pvPhotoLock = new Property<OwnerUser>(__INSTANCE, 20, 33, byte.class, "pvPhotoLock");
    public static final Property<OwnerUser> pvTextLock = new Property<OwnerUser>(__INSTANCE, 21, 48, byte.class, "pvTextLock");
    public static final Property<OwnerUser> pvRequestLock = new Property<OwnerUser>(__INSTANCE, 22, 51, byte.class, "pvRequestLock");
    public static final Property<OwnerUser> pvPhotoLockEnabled = new Property<OwnerUser>(__INSTANCE, 23, 42, boolean.class, "pvPhotoLockEnabled");
    public static final Property<OwnerUser> pvTextLockEnabled = new Property<OwnerUser>(__INSTANCE, 24, 49, boolean.class, "pvTextLockEnabled");
    public static final Property<OwnerUser> pvRequestLockEnabled = new Property<OwnerUser>(__INSTANCE, 25, 52, boolean.class, "pvRequestLockEnabled");
    public static final Property<OwnerUser> pvRequestNotifEnabled = new Property<OwnerUser>(__INSTANCE, 26, 53, boolean.class, "pvRequestNotifEnabled");
    public static final Property<OwnerUser> filterPvNsfw = new Property<OwnerUser>(__INSTANCE, 27, 43, boolean.class, "filterPvNsfw");
    public static final Property<OwnerUser> groupVoice = new Property<OwnerUser>(__INSTANCE, 28, 19, boolean.class, "groupVoice");
    public static final Property<OwnerUser> groupPhoto = new Property<OwnerUser>(__INSTANCE, 29, 20, boolean.class, "groupPhoto");
    public static final Property<OwnerUser> groupVideo = new Property<OwnerUser>(__INSTANCE, 30, 27, boolean.class, "groupVideo");
    public static final Property<OwnerUser> groupScreenshot = new Property<OwnerUser>(__INSTANCE, 31, 22, boolean.class, "groupScreenshot");
    public static final Property<OwnerUser> pvScreenshot = new Property<OwnerUser>(__INSTANCE, 32, 23, boolean.class, "pvScreenshot");
    public static final Property<OwnerUser> pvVideo = new Property<OwnerUser>(__INSTANCE, 33, 28, boolean.class, "pvVideo");
    public static final Property<OwnerUser> maxMsgFileSize = new Property<OwnerUser>(__INSTANCE, 34, 31, long.class, "maxMsgFileSize");
    public static final Property<OwnerUser> fileSizeMsg = new Property<OwnerUser>(__INSTANCE, 35, 32, String.class, "fileSizeMsg");
    public static final Property<OwnerUser> adminMutePv = new Property<OwnerUser>(__INSTANCE, 36, 24, boolean.class, "adminMutePv");
    public static final Property<OwnerUser> adminFire = new Property<OwnerUser>(__INSTANCE, 37, 25, boolean.class, "adminFire");
    public static final Property<OwnerUser> adminGenderCorrection = new Property<OwnerUser>(__INSTANCE, 38, 26, boolean.class, "adminGenderCorrection");
    public static final Property<OwnerUser> adminHideGroup = new Property<OwnerUser>(__INSTANCE, 39, 39, boolean.class, "adminHideGroup");
    public static final Property<OwnerUser> forceWebSocket = new Property<OwnerUser>(__INSTANCE, 40, 21, boolean.class, "forceWebSocket");
    public static final Property<OwnerUser> adminRank = new Property<OwnerUser>(__INSTANCE, 41, 38, int.class, "adminRank");
    public static final Property<OwnerUser> groupCopyPaste = new Property<OwnerUser>(__INSTANCE, 42, 44, boolean.class, "groupCopyPaste");
    public static final Property<OwnerUser> pvCopyPaste = new Property<OwnerUser>(__INSTANCE, 43, 45, boolean.class, "pvCopyPaste");
    public static final Property<OwnerUser> editGender = new Property<OwnerUser>(__INSTANCE, 44, 47, boolean.class, "editGender");
    public static final Property<OwnerUser> blocked = new Property<OwnerUser>(__INSTANCE, 45, 50, boolean.class, "blocked");
    public static final Property<OwnerUser> removeGroups = new Property<OwnerUser>(__INSTANCE, 46, 54, boolean.class, "removeGroups");
    /**
     * The two extra arguments mark this as the id property and give its stored name; its value is
     * the key that OwnerUserCursor passes when it completes a put.
     */
    public static final Property<OwnerUser> id = new Property<>(__INSTANCE, 47, 18, long.class, "id", true, "id");
    /**
     * Each entry's index equals its property's ordinal, from uid at 0 to id at 47; inserting or
     * reordering entries without renumbering the ordinals breaks that match.
     */
    public static final Property<OwnerUser>[] __ALL_PROPERTIES = new Property[]{
            uid,
            rank,
            name,
            bio,
            gender,
            avatars,
            onlineTime,
            _id,
            rankName,
            rankColor,
            crownRatio,
            phone,
            credit,
            onlineListLoaderDelay,
            groupsLoaderDelay,
            onlineTimeRefresherDelayStart,
            onlineTimeRefresherDelayEnd,
            showStore,
            showPvLock,
            pvLock,
            pvPhotoLock,
            pvTextLock,
            pvRequestLock,
            pvPhotoLockEnabled,
            pvTextLockEnabled,
            pvRequestLockEnabled,
            pvRequestNotifEnabled,
            filterPvNsfw,
            groupVoice,
            groupPhoto,
            groupVideo,
            groupScreenshot,
            pvScreenshot,
            pvVideo,
            maxMsgFileSize,
            fileSizeMsg,
            adminMutePv,
            adminFire,
            adminGenderCorrection,
            adminHideGroup,
            forceWebSocket,
            adminRank,
            groupCopyPaste,
            pvCopyPaste,
            editGender,
            blocked,
            removeGroups,
            id
    };
    /**
     * This is the same object as id, returned by getIdProperty.
     */
    public static final Property<OwnerUser> __ID_PROPERTY = id;
    /**
     * The factory links this entity info to OwnerUserCursor, which in turn reads __ID_GETTER and
     * the property ids from this class.
     */
    public static final CursorFactory<OwnerUser> __CURSOR_FACTORY = new OwnerUserCursor.Factory();
    /**
     * Package-private; OwnerUserCursor copies it into its own ID_GETTER.
     */
    static final OwnerUserIdGetter __ID_GETTER = new OwnerUserIdGetter();

    /**
     * Reads the id straight from the object, which is the value OwnerUserCursor.put writes back
     * after each put.
     */
    public static final class OwnerUserIdGetter implements IdGetter<OwnerUser> {
        @Override
        public long getId(OwnerUser object) {
            return object.getId();
        }
    }

    /**
     * Returns the one factory created when the class initialises.
     */
    @Override
    public CursorFactory<OwnerUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OwnerUser> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns the static array itself, not a copy, so every caller sees the same instance.
     */
    @Override
    public Property<OwnerUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<OwnerUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The literal here equals __DB_NAME.
     */
    @Override
    public String getDbName() {
        return "OwnerUser";
    }

    @Override
    public Class<OwnerUser> getEntityClass() {
        return OwnerUser.class;
    }

    public String getEntityName() {
        return "OwnerUser";
    }

    /**
     * The literal here equals __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 5;
    }
}
