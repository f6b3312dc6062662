/*
 * Writes MessageCount objects into an ObjectBox store. Factory creates the cursor per transaction,
 * and the static ids come from MessageCount_ when the class loads. put sends the whole entity in
 * one native call and writes the resulting id back.
 */
package com.jalriren.chat.dating.messenger.model.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/** Cursor for "MessageCount". */
public final class MessageCountCursor extends Cursor<MessageCount> {

  public static final class Factory implements CursorFactory<MessageCount> {
    @Override
    public Cursor<MessageCount> createCursor(
        Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new MessageCountCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final MessageCount_.MessageCountIdGetter ID_GETTER = MessageCount_.__ID_GETTER;

  private static final int __ID_contactUid = MessageCount_.contactUid.id;
  private static final int __ID_count = MessageCount_.count.id;

  public MessageCountCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, MessageCount_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(MessageCount entity) {
    return ID_GETTER.getId(entity);
  }

  /** Puts the entity into the database and sets its assigned ID. */
  @Override
  public long put(MessageCount entity) {
    // A null contactUid gets id 0, so its slot is skipped.
    String contactUid = entity.getContactUid();
    int __id = contactUid != null ? __ID_contactUid : 0;

    // PUT_FLAG_FIRST | PUT_FLAG_COMPLETE opens and closes the put in this one call, so no other
    // collect call may follow it. Only the first string slot and the first long slot carry data,
    // and every other slot has id 0.
    long __assignedId =
        collect313311(
            cursor,
            entity.getId(),
            PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id,
            contactUid,
            0,
            null,
            0,
            null,
            0,
            null,
            __ID_count,
            entity.getCount(),
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0,
            0);

    // Storing the returned id on the entity means a later put of it targets the same stored row.
    entity.setId(__assignedId);
    return __assignedId;
  }
}
