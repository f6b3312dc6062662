/*
 * Maps an OwnerUser object onto the ObjectBox native store during a put. Each field of OwnerUser_
 * is resolved once into its numeric property id. put then pushes the entity's values to the native
 * cursor handle in a chain of collect calls grouped by value type: the first call is flagged to
 * open the record, and the last is flagged to complete it and return the stored id. The nested
 * Factory is the object OwnerUser_ hands to the store, so each cursor is created for a given
 * Transaction and its calls run inside that transaction.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Keeps no instance fields of its own; the transaction, native cursor handle and store all go to
 * the Cursor base class through the constructor.
 */
public final class OwnerUserCursor extends Cursor<OwnerUser> {
    /**
     * Shared with OwnerUser_, so an id read here and one read through the entity info both come
     * from OwnerUser.getId().
     */
    private static final OwnerUser_.OwnerUserIdGetter ID_GETTER = OwnerUser_.__ID_GETTER;

    /**
     * Each constant is the property id, which is the second constructor argument of the matching
     * OwnerUser_ property, not its ordinal; uid resolves to 1 and rankName to 34, and these
     * numbers are what the native store matches values against.
     */
    private static final int __ID_uid = OwnerUser_.uid.id;
    private static final int __ID_rank = OwnerUser_.rank.id;
    private static final int __ID_name = OwnerUser_.name.id;
    private static final int __ID_bio = OwnerUser_.bio.id;
    private static final int __ID_gender = OwnerUser_.gender.id;
    private static final int __ID_avatars = OwnerUser_.avatars.id;
    private static final int __ID_onlineTime = OwnerUser_.onlineTime.id;
    private static final int __ID__id = OwnerUser_._id.id;
    private static final int __ID_rankName = OwnerUser_.rankName.id;
    private static final int __ID_rankColor = OwnerUser_.rankColor.id;
    private static final int __ID_crownRatio = OwnerUser_.crownRatio.id;
    private static final int __ID_phone = OwnerUser_.phone.id;
    private static final int __ID_credit = OwnerUser_.credit.id;
    private static final int __ID_onlineListLoaderDelay = OwnerUser_.onlineListLoaderDelay.id;
    private static final int __ID_groupsLoaderDelay = OwnerUser_.groupsLoaderDelay.id;
    private static final int __ID_onlineTimeRefresherDelayStart = OwnerUser_.onlineTimeRefresherDelayStart.id;
    private static final int __ID_onlineTimeRefresherDelayEnd = OwnerUser_.onlineTimeRefresherDelayEnd.id;
    private static final int __ID_showStore = OwnerUser_.showStore.id;
    private static final int __ID_showPvLock = OwnerUser_.showPvLock.id;
    private static final int __ID_pvLock = OwnerUser_.pvLock.id;
    private static final int __ID_pvPhotoLock = OwnerUser_.pvPhotoLock.id;
    private static final int __ID_pvTextLock = OwnerUser_.pvTextLock.id;
    private static final int __ID_pvRequestLock = OwnerUser_.pvRequestLock.id;
    private static final int __ID_pvPhotoLockEnabled = OwnerUser_.pvPhotoLockEnabled.id;
    private static final int __ID_pvTextLockEnabled = OwnerUser_.pvTextLockEnabled.id;
    private static final int __ID_pvRequestLockEnabled = OwnerUser_.pvRequestLockEnabled.id;
    private static final int __ID_pvRequestNotifEnabled = OwnerUser_.pvRequestNotifEnabled.id;
    private static final int __ID_filterPvNsfw = OwnerUser_.filterPvNsfw.id;
    private static final int __ID_groupVoice = OwnerUser_.groupVoice.id;
    private static final int __ID_groupPhoto = OwnerUser_.groupPhoto.id;
    private static final int __ID_groupVideo = OwnerUser_.groupVideo.id;
    private static final int __ID_groupScreenshot = OwnerUser_.groupScreenshot.id;
    private static final int __ID_pvScreenshot = OwnerUser_.pvScreenshot.id;
    private static final int __ID_pvVideo = OwnerUser_.pvVideo.id;
    private static final int __ID_maxMsgFileSize = OwnerUser_.maxMsgFileSize.id;
    private static final int __ID_fileSizeMsg = OwnerUser_.fileSizeMsg.id;
    private static final int __ID_adminMutePv = OwnerUser_.adminMutePv.id;
    private static final int __ID_adminFire = OwnerUser_.adminFire.id;
    private static final int __ID_adminGenderCorrection = OwnerUser_.adminGenderCorrection.id;
    private static final int __ID_adminHideGroup = OwnerUser_.adminHideGroup.id;
    private static final int __ID_forceWebSocket = OwnerUser_.forceWebSocket.id;
    private static final int __ID_adminRank = OwnerUser_.adminRank.id;
    private static final int __ID_groupCopyPaste = OwnerUser_.groupCopyPaste.id;
    private static final int __ID_pvCopyPaste = OwnerUser_.pvCopyPaste.id;
    private static final int __ID_editGender = OwnerUser_.editGender.id;
    private static final int __ID_blocked = OwnerUser_.blocked.id;
    private static final int __ID_removeGroups = OwnerUser_.removeGroups.id;

    /**
     * Delegates to OwnerUser_.OwnerUserIdGetter, which returns OwnerUser.getId().
     */
    @Override
    public final long getId(OwnerUser object) {
        return ID_GETTER.getId(object);
    }

    // Writes the properties in several native batches; the last call completes the put and yields the id.
    @Override
    public final long put(OwnerUser entity) {
        // The string list is written first with flag 1, which opens a new record on the native
        // cursor; the calls after it pass flag 0 and append to that record. A null list gets
        // property id 0, so its slot is skipped and nothing is written for avatars.
        List<String> avatars = entity.getAvatars();
        int __id6 = avatars != null ? __ID_avatars : 0;
        collectStringList(cursor, 0, 1, __id6, avatars);

        // Each nullable value picks its property id, or 0 when it is null; a 0 id makes the
        // collect call ignore the paired value, so a null field is left unset rather than written.
        String uid = entity.getUid();
        int __id1 = uid != null ? __ID_uid : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String bio = entity.getBio();
        int __id4 = bio != null ? __ID_bio : 0;
        String _id = entity.get_id();
        int __id8 = _id != null ? __ID__id : 0;

        // collect400000 takes exactly four string slots, here uid, name, bio and _id.
        collect400000(cursor, 0, 0, __id1, uid, __id3, name, __id4, bio, __id8, _id);
        String rankName = entity.getRankName();
        int __id34 = rankName != null ? __ID_rankName : 0;
        String phone = entity.getPhone();
        int __id9 = phone != null ? __ID_phone : 0;
        String fileSizeMsg = entity.getFileSizeMsg();
        int __id32 = fileSizeMsg != null ? __ID_fileSizeMsg : 0;

        // The boxed values are kept so that null can be detected. Below, they are unboxed only
        // when their id is non-zero, because unboxing a null Integer or Float throws
        // NullPointerException; with rankColor null, the call receives id 0 and value 0 and stores
        // nothing for it.
        Integer rankColor = entity.getRankColor();
        int __id35 = rankColor != null ? __ID_rankColor : 0;
        Float crownRatio = entity.getCrownRatio();
        int __id37 = crownRatio != null ? __ID_crownRatio : 0;

        // Each collect313311 call takes three strings, one byte array, three longs, three ints,
        // one float and one double, each preceded by its property id. This call fills the string,
        // long, int and float slots; the byte array and double slots are passed with id 0 and stay
        // empty.
        collect313311(cursor, 0, 0,
                __id34, rankName, __id9, phone, __id32, fileSizeMsg, 0, null, __ID_onlineTime, entity.getOnlineTime(), __ID_onlineListLoaderDelay, entity.getOnlineListLoaderDelay(), __ID_groupsLoaderDelay, entity.getGroupsLoaderDelay(), __ID_rank, entity.getRank(),
                __id35, __id35 != 0 ? rankColor : 0,
                __ID_credit, entity.getCredit(), __id37, __id37 != 0 ? crownRatio : 0, 0, 0);
        // Only numbers remain from here on, so the string and byte-array slots are padded with id
        // 0 and null to satisfy the fixed signature.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __ID_onlineTimeRefresherDelayStart, entity.getOnlineTimeRefresherDelayStart(), __ID_onlineTimeRefresherDelayEnd, entity.getOnlineTimeRefresherDelayEnd(), __ID_maxMsgFileSize, entity.getMaxMsgFileSize(), __ID_adminRank, entity.getAdminRank(),
                __ID_gender, entity.getGender(), __ID_pvLock, entity.getPvLock(), 0, 0, 0, 0);
        // The collect signatures have no boolean slots, so each boolean is converted to 1 or 0 and
        // placed in whichever long or int slot is free.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __ID_pvPhotoLock, entity.getPvPhotoLock(), __ID_pvTextLock, entity.getPvTextLock(), __ID_pvRequestLock, entity.getPvRequestLock(),
                __ID_showStore, entity.getShowStore() ? 1 : 0,
                __ID_showPvLock, entity.getShowPvLock() ? 1 : 0,
                __ID_pvPhotoLockEnabled, entity.getPvPhotoLockEnabled() ? 1 : 0, 0, 0, 0, 0);
        // Six booleans fill the three long and three int slots; the float and double slots stay
        // empty.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_pvTextLockEnabled, entity.getPvTextLockEnabled() ? 1 : 0,
                __ID_pvRequestLockEnabled, entity.getPvRequestLockEnabled() ? 1 : 0,
                __ID_pvRequestNotifEnabled, entity.getPvRequestNotifEnabled() ? 1 : 0, __ID_filterPvNsfw, entity.getFilterPvNsfw() ? 1 : 0, __ID_groupVoice, entity.getGroupVoice() ? 1 : 0, __ID_groupPhoto, entity.getGroupPhoto() ? 1 : 0, 0, 0, 0, 0);
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __ID_groupVideo, entity.getGroupVideo() ? 1 : 0,
                __ID_groupScreenshot, entity.getGroupScreenshot() ? 1 : 0,
                __ID_pvScreenshot, entity.getPvScreenshot() ? 1 : 0,
                __ID_pvVideo, entity.getPvVideo() ? 1 : 0, __ID_adminMutePv, entity.getAdminMutePv() ? 1 : 0, __ID_adminFire, entity.getAdminFire() ? 1 : 0, 0, 0, 0, 0);
        // collect004000 takes four long slots; with flag 0, it adds four more booleans without
        // completing the record.
        collect004000(cursor, 0, 0,
                __ID_adminGenderCorrection, entity.getAdminGenderCorrection() ? 1 : 0, __ID_adminHideGroup, entity.getAdminHideGroup() ? 1 : 0, __ID_forceWebSocket, entity.getForceWebSocket() ? 1 : 0, __ID_groupCopyPaste, entity.getGroupCopyPaste() ? 1 : 0);
        // Flag 2 completes the put. The key passed is the entity's current id: a non-zero id
        // overwrites that record, while 0 lets the store assign a new id, and the id actually used
        // is returned.
        long id = collect004000(cursor, entity.getId(), 2,
                __ID_pvCopyPaste, entity.getPvCopyPaste() ? 1 : 0,
                __ID_editGender, entity.getEditGender() ? 1 : 0,
                __ID_blocked, entity.getBlocked() ? 1 : 0,
                __ID_removeGroups, entity.getRemoveGroups() ? 1 : 0);
        // Writing the id back means a later put of the same object updates this record instead of
        // inserting another.
        entity.setId(id);
        return id;
    }

    /**
     * OwnerUser_.__INSTANCE tells the base class which entity and properties this cursor serves.
     */
    public OwnerUserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OwnerUser_.__INSTANCE, boxStore);
    }

    /**
     * Exposed as OwnerUser_.__CURSOR_FACTORY; the store calls createCursor whenever it needs an
     * OwnerUser cursor for a transaction.
     */
    public static final class Factory implements CursorFactory<OwnerUser> {
        @Override
        public Cursor<OwnerUser> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new OwnerUserCursor(tx, cursor, boxStore);
        }
    }
}
