package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Metadata ObjectBox reads for OwnerUser: names, the property list, the id getter and the cursor
 * factory. Several getters return literals that duplicate the constants below, so both must change
 * together.
 */
public final class OwnerUser_ implements EntityInfo<OwnerUser> {

    public static final String __DB_NAME = "OwnerUser";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "OwnerUser";
    public static final Class<OwnerUser> __ENTITY_CLASS = OwnerUser.class;

    /**
     * The first constructor argument does not follow declaration order and skips values.
     * OwnerUserCursor builds its constants from these fields when it loads, so renaming or
     * removing a field here breaks that class as well.
     */
    public static final Property<OwnerUser> uid = new Property<OwnerUser>(1, String.class, "uid", "uid");
    public static final Property<OwnerUser> rank = new Property<OwnerUser>(2, int.class, "rank", "rank");
    public static final Property<OwnerUser> name = new Property<OwnerUser>(3, String.class, "name", "name");
    public static final Property<OwnerUser> bio = new Property<OwnerUser>(4, String.class, "bio", "bio");
    public static final Property<OwnerUser> gender = new Property<OwnerUser>(5, byte.class, "gender", "gender");
    public static final Property<OwnerUser> avatars = new Property<OwnerUser>(6, List.class, "avatars", "avatars");
    public static final Property<OwnerUser> onlineTime = new Property<OwnerUser>(7, long.class, "onlineTime", "onlineTime");
    public static final Property<OwnerUser> _id = new Property<OwnerUser>(8, String.class, "_id", "_id");
    public static final Property<OwnerUser> rankName = new Property<OwnerUser>(34, String.class, "rankName", "rankName");
    public static final Property<OwnerUser> rankColor = new Property<OwnerUser>(35, Integer.class, "rankColor", "rankColor");
    public static final Property<OwnerUser> crownRatio = new Property<OwnerUser>(37, Float.class, "crownRatio", "crownRatio");
    public static final Property<OwnerUser> phone = new Property<OwnerUser>(9, String.class, "phone", "phone");
    public static final Property<OwnerUser> credit = new Property<OwnerUser>(10, int.class, "credit", "credit");
    public static final Property<OwnerUser> onlineListLoaderDelay = new Property<OwnerUser>(11, long.class, "onlineListLoaderDelay", "onlineListLoaderDelay");
    public static final Property<OwnerUser> groupsLoaderDelay = new Property<OwnerUser>(12, long.class, "groupsLoaderDelay", "groupsLoaderDelay");
    public static final Property<OwnerUser> onlineTimeRefresherDelayStart = new Property<OwnerUser>(13, long.class, "onlineTimeRefresherDelayStart", "onlineTimeRefresherDelayStart");
    public static final Property<OwnerUser> onlineTimeRefresherDelayEnd = new Property<OwnerUser>(14, long.class, "onlineTimeRefresherDelayEnd", "onlineTimeRefresherDelayEnd");
    public static final Property<OwnerUser> showStore = new Property<OwnerUser>(15, boolean.class, "showStore", "showStore");
    public static final Property<OwnerUser> showPvLock = new Property<OwnerUser>(16, boolean.class, "showPvLock", "showPvLock");
    public static final Property<OwnerUser> pvLock = new Property<OwnerUser>(17, byte.class, "pvLock", "pvLock");
    public static final Property<OwnerUser> pvPhotoLock = new Property<OwnerUser>(33, byte.class, "pvPhotoLock", "pvPhotoLock");
    public static final Property<OwnerUser> pvTextLock = new Property<OwnerUser>(48, byte.class, "pvTextLock", "pvTextLock");
    public static final Property<OwnerUser> pvRequestLock = new Property<OwnerUser>(51, byte.class, "pvRequestLock", "pvRequestLock");
    public static final Property<OwnerUser> pvPhotoLockEnabled = new Property<OwnerUser>(42, boolean.class, "pvPhotoLockEnabled", "pvPhotoLockEnabled");
    public static final Property<OwnerUser> pvTextLockEnabled = new Property<OwnerUser>(49, boolean.class, "pvTextLockEnabled", "pvTextLockEnabled");
    public static final Property<OwnerUser> pvRequestLockEnabled = new Property<OwnerUser>(52, boolean.class, "pvRequestLockEnabled", "pvRequestLockEnabled");
    public static final Property<OwnerUser> pvRequestNotifEnabled = new Property<OwnerUser>(53, boolean.class, "pvRequestNotifEnabled", "pvRequestNotifEnabled");
    public static final Property<OwnerUser> filterPvNsfw = new Property<OwnerUser>(43, boolean.class, "filterPvNsfw", "filterPvNsfw");
    public static final Property<OwnerUser> groupVoice = new Property<OwnerUser>(19, boolean.class, "groupVoice", "groupVoice");
    public static final Property<OwnerUser> groupPhoto = new Property<OwnerUser>(20, boolean.class, "groupPhoto", "groupPhoto");
    public static final Property<OwnerUser> groupVideo = new Property<OwnerUser>(27, boolean.class, "groupVideo", "groupVideo");
    public static final Property<OwnerUser> groupScreenshot = new Property<OwnerUser>(22, boolean.class, "groupScreenshot", "groupScreenshot");
    public static final Property<OwnerUser> pvScreenshot = new Property<OwnerUser>(23, boolean.class, "pvScreenshot", "pvScreenshot");
    public static final Property<OwnerUser> pvVideo = new Property<OwnerUser>(28, boolean.class, "pvVideo", "pvVideo");
    public static final Property<OwnerUser> maxMsgFileSize = new Property<OwnerUser>(31, long.class, "maxMsgFileSize", "maxMsgFileSize");
    public static final Property<OwnerUser> fileSizeMsg = new Property<OwnerUser>(32, String.class, "fileSizeMsg", "fileSizeMsg");
    public static final Property<OwnerUser> adminMutePv = new Property<OwnerUser>(24, boolean.class, "adminMutePv", "adminMutePv");
    public static final Property<OwnerUser> adminFire = new Property<OwnerUser>(25, boolean.class, "adminFire", "adminFire");
    public static final Property<OwnerUser> adminGenderCorrection = new Property<OwnerUser>(26, boolean.class, "adminGenderCorrection", "adminGenderCorrection");
    public static final Property<OwnerUser> adminHideGroup = new Property<OwnerUser>(39, boolean.class, "adminHideGroup", "adminHideGroup");
    public static final Property<OwnerUser> forceWebSocket = new Property<OwnerUser>(21, boolean.class, "forceWebSocket", "forceWebSocket");
    public static final Property<OwnerUser> adminRank = new Property<OwnerUser>(38, int.class, "adminRank", "adminRank");
    public static final Property<OwnerUser> groupCopyPaste = new Property<OwnerUser>(44, boolean.class, "groupCopyPaste", "groupCopyPaste");
    public static final Property<OwnerUser> pvCopyPaste = new Property<OwnerUser>(45, boolean.class, "pvCopyPaste", "pvCopyPaste");
    public static final Property<OwnerUser> editGender = new Property<OwnerUser>(47, boolean.class, "editGender", "editGender");
    public static final Property<OwnerUser> blocked = new Property<OwnerUser>(50, boolean.class, "blocked", "blocked");
    public static final Property<OwnerUser> removeGroups = new Property<OwnerUser>(54, boolean.class, "removeGroups", "removeGroups");
    /**
     * The id property uses a different constructor than the others. It is listed last in
     * __ALL_PROPERTIES and is also exposed as __ID_PROPERTY.
     */
    public static final Property<OwnerUser> id = new Property<>(47, 18, long.class);
    /**
     * Static fields initialise in textual order, so this array must stay below every property it
     * lists. Moved above them, it would hold nulls. A new property must also be added here, or
     * getAllProperties will not report it.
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
     * Must stay below id for the same initialisation-order reason; placed earlier, it would be
     * null.
     */
    public static final Property<OwnerUser> __ID_PROPERTY = id;
    /**
     * This single instance is passed to every OwnerUserCursor as its entity info.
     */
    public static final OwnerUser_ __INSTANCE = new OwnerUser_();
    /**
     * getCursorFactory always returns this one shared factory, which is stateless apart from what
     * each createCursor call receives.
     */
    public static final CursorFactory<OwnerUser> __CURSOR_FACTORY = new OwnerUserCursor.Factory();
    /**
     * Package-private on purpose for this package: OwnerUserCursor caches it as ID_GETTER instead
     * of creating its own.
     */
    static final OwnerUserIdGetter __ID_GETTER = new OwnerUserIdGetter();

    public static final class OwnerUserIdGetter implements IdGetter<OwnerUser> {
        @Override
        public long getId(OwnerUser object) {
            // Returns the entity's stored id. A value of 0 means the object has not been put yet,
            // and put then assigns one.
            return object.getId();
        }
    }

    @Override
    public CursorFactory<OwnerUser> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<OwnerUser> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<OwnerUser>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<OwnerUser> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        // Same text as __DB_NAME; keep the two in step.
        return "OwnerUser";
    }

    @Override
    public Class<OwnerUser> getEntityClass() {
        return OwnerUser.class;
    }

    public String getEntityName() {
        // Same text as __ENTITY_NAME; keep the two in step.
        return "OwnerUser";
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID; keep the two in step.
        return 5;
    }
}
