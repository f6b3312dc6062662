/*
 * Tells DiffUtil how to compare items of one entity kind, fixed per instance by type;
 * AvatarListAdapter uses 1 and ProductListAdapter uses 4. Identity is the uid, or _id for
 * products, and content sameness is the entity's equals. getChangePayload reports one byte code
 * for the part of a row that changed, so a holder can redraw only that part; null requests a full
 * rebind. The casts require every item in a list to be of the configured kind.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.DiffUtil;

import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.entity.Group;
import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.model.entity.Product;
import com.jalriren.chat.dating.messenger.model.entity.User;

import kotlin.jvm.internal.Intrinsics;

/* Diff callback for contacts (0), groups (1), messages (2), users (3) and products (other). */
public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    public final int type;

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                return ((Contact) oldItem).equals((Contact) newItem);
            case 1:
                return ((Group) oldItem).equals((Group) newItem);
            case 2:
                return ((Message) oldItem).equals((Message) newItem);
            case 3:
                return ((User) oldItem).equals((User) newItem);
            default:
                return ((Product) oldItem).equals((Product) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                return Intrinsics.areEqual(((Contact) oldItem).getUid(), ((Contact) newItem).getUid());
            case 1:
                return Intrinsics.areEqual(((Group) oldItem).getUid(), ((Group) newItem).getUid());
            case 2:
                return Intrinsics.areEqual(((Message) oldItem).getUid(), ((Message) newItem).getUid());
            case 3:
                return Intrinsics.areEqual(((User) oldItem).getUid(), ((User) newItem).getUid());
            default:
                return Intrinsics.areEqual(((Product) oldItem).get_id(), ((Product) newItem).get_id());
        }
    }

    /* Returns a byte naming the changed part, or null when no partial update applies. */
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        int part;
        switch (this.type) {
            case 0:
                Contact contact = (Contact) oldItem;
                Contact contact2 = (Contact) newItem;
                // Contacts whose item type is below -1 never get a partial update.
                if (contact2.getItemType() < -1) {
                    return null;
                }
                // A change in name, avatars, rank or gender falls back to a full rebind, whatever
                // else changed.
                if (!Intrinsics.areEqual(contact.getName(), contact2.getName()) || !Intrinsics.areEqual(contact.getAvatars(), contact2.getAvatars()) || contact.getRank() != contact2.getRank() || contact.getGender() != contact2.getGender()) {
                    return null;
                }
                // Parts are checked in a fixed priority: muted (4), checked (-1), message fields
                // (1), then online time (2), and only the first difference is reported. For
                // example, a contact whose mute flag and notification count both changed gets only
                // 4.
                if (contact.getMuted() != contact2.getMuted()) {
                    return (byte) 4;
                }
                if (contact.getChecked() != contact2.getChecked()) {
                    return (byte) -1;
                }
                // All seven message-related fields must match before online time is considered; if
                // any one differs the result is 1.
                if (Intrinsics.areEqual(contact.getMessage(), contact2.getMessage()) && Intrinsics.areEqual(contact.getTypingName(), contact2.getTypingName()) && contact.getMessageDelivery() == contact2.getMessageDelivery() && contact.getMessageTime() == contact2.getMessageTime() && contact.getNotifCount() == contact2.getNotifCount() && Intrinsics.areEqual(contact.getMediaPath(), contact2.getMediaPath()) && contact.getMessageType() == contact2.getMessageType()) {
                    return contact.getOnlineTime() != contact2.getOnlineTime() ? (Byte) (byte) 2 : null;
                }
                return (byte) 1;
            case 1:
                Group group = (Group) oldItem;
                Group group2 = (Group) newItem;
                // A group yields a payload only when its size changes; any other content change
                // returns null and so causes a full rebind.
                return group.getSize() != group2.getSize() ? Byte.valueOf((byte) 1) : null;
            case 2:
                Message message = (Message) oldItem;
                Message message2 = (Message) newItem;
                // A change in text or reply media forces a full rebind. Otherwise the order is
                // delivery (1), progress (6), time (0), sender online time (2), sender bio (3).
                if (!Intrinsics.areEqual(message.getText(), message2.getText()) || !Intrinsics.areEqual(message.getReplyMedia(), message2.getReplyMedia())) {
                    return null;
                }
                if (message.getDelivery() != message2.getDelivery()) {
                    return (byte) 1;
                }
                // Example: same delivery but progress going from 40 to 60 yields 6, even if the
                // time also changed.
                if (message.getProgress() != message2.getProgress()) {
                    part = 6;
                } else if (message.getTime() != message2.getTime()) {
                    return (byte) 0;
                } else {
                    if (message.getSenderOnlineTime() != message2.getSenderOnlineTime()) {
                        return (byte) 2;
                    }
                    if (Intrinsics.areEqual(message.getSenderBio(), message2.getSenderBio())) {
                        return null;
                    }
                    part = 3;
                }
                return (byte) part;
            case 3:
                User user = (User) oldItem;
                User user2 = (User) newItem;
                // A user whose name, bio, gender, avatars or rank changed is fully rebound.
                // Otherwise the checks run in order: checked (-1, the same code contacts use),
                // online time (1), pvLock (2).
                if (!Intrinsics.areEqual(user.getName(), user2.getName()) || !Intrinsics.areEqual(user.getBio(), user2.getBio()) || user.getGender() != user2.getGender() || !Intrinsics.areEqual(user.getAvatars(), user2.getAvatars()) || user.getRank() != user2.getRank()) {
                    return null;
                }
                if (user.getChecked() != user2.getChecked()) {
                    return (byte) -1;
                }
                if (user2.getOnlineTime() != user.getOnlineTime()) {
                    return (byte) 1;
                }
                return user.getPvLock() != user2.getPvLock() ? (Byte) (byte) 2 : null;
            default:
                // The base ItemCallback returns null here, so a changed product is always rebound
                // in full.
                return super.getChangePayload(oldItem, newItem);
        }
    }

    public ItemDiffCallback(int type) {
        super();
        this.type = type;
    }
}
