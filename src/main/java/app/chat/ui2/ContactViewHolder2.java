package app.chat.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.chat.launcher.ChatLauncher;
import app.media.CrownUtils;
import app.util2.TimeFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.Contact;
import com.jalriren.chat.dating.messenger.model.entity.Item;
import com.jalriren.chat.dating.messenger.view.RequestActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Row of the chat list (ContactAdapter; ContactViewHolder3 is the compact variant): avatar, crown,
 * name, last message or typing line, its time, the unread count and online status. A tap opens
 * the chat (or the requests inbox).
 */
public class ContactViewHolder2 extends ItemViewHolder {
    public final ContactAdapter contactAdapter;
    public final SimpleDraweeView avatarView;
    public final SimpleDraweeView crownView;
    public final TextView nameText;
    public final TextView messageText;
    public final TextView statusText;
    public final TextView countText;
    public final TextView timeText;

    public ContactViewHolder2(ContactAdapter contactAdapter, View view) {
        super(contactAdapter, view);
        this.contactAdapter = contactAdapter;
        this.avatarView = view.findViewById(R.id.avatar_view);
        this.crownView = view.findViewById(R.id.crown_view);
        this.nameText = view.findViewById(R.id.name_view);
        this.messageText = view.findViewById(R.id.description_view);
        this.statusText = view.findViewById(R.id.online_view);
        this.countText = view.findViewById(R.id.unread_count);
        this.timeText = view.findViewById(R.id.time_view);
    }

    @Override
    public void bind(Item item) {
        Contact contact = (Contact) item;
        avatarView.setImageURI(contact.getAvatar());
        nameText.setText(contact.getName());
        bindMessage(contact);
        bindCrown(contact);
        updateStatus(contact);
        itemView.setSelected(contact.getChecked());
    }

    /** Payloads of ItemDiffCallback(0): 1 message fields, 2 online time, -1 checked; others rebind the row. */
    @Override
    public void bindPayloads(Item item, List list) {
        Contact contact = (Contact) item;
        for (Object payload : list) {
            switch ((Byte) payload) {
                case 1:
                    bindMessage(contact);
                    break;
                case 2:
                    updateStatus(contact);
                    break;
                case -1:
                    itemView.setSelected(contact.getChecked());
                    break;
                default:
                    bind(contact);
                    break;
            }
        }
    }

    /**
     * While the contact types, the typing line replaces the last message. The unread count is
     * hidden at 0; the time is the last message's (H:mm, as on the chat's rows).
     */
    public void bindMessage(Contact contact) {
        String typingName = contact.getTypingName();
        messageText.setText(typingName != null ? typingName : contact.getMessage());
        countText.setText(String.valueOf(contact.getNotifCount()));
        countText.setVisibility(contact.getNotifCount() > 0 ? View.VISIBLE : View.GONE);
        timeText.setText(contact.getMessageTime() > 0 ? new SimpleDateFormat("H:mm", Locale.getDefault()).format(new Date(contact.getMessageTime())) : "");
    }

    public void bindCrown(Contact contact) {
        CrownUtils.loadCrown(crownView, contact.getRank(), 54, contact.getCrownRatio());
    }

    /** 0 means online (dot by gender), -1 hides the status, otherwise the time since last seen. */
    public void updateStatus(Contact contact) {
        long onlineTime = contact.getOnlineTime();
        if (onlineTime == 0) {
            statusText.setText("");
            if (contact.getGender() == 1) {
                statusText.setBackgroundResource(R.drawable.status_male);
            } else if (contact.getGender() == 2) {
                statusText.setBackgroundResource(R.drawable.status_female);
            } else {
                statusText.setBackgroundResource(0);
            }
        } else if (onlineTime == -1) {
            statusText.setVisibility(View.INVISIBLE);
            return;
        } else {
            statusText.setText(TimeFormatter.formatElapsed(System.currentTimeMillis() - onlineTime));
            statusText.setBackgroundResource(R.drawable.status_online);
        }
        statusText.setVisibility(View.VISIBLE);
    }

    /** The pinned requests row (a group request, itemType 4) opens the requests inbox; any other row its chat. */
    @Override
    public void onItemClick(Item item) {
        if (((Contact) item).isGroupRequest()) {
            contactAdapter.context.startActivity(new Intent(contactAdapter.context, RequestActivity.class));
            return;
        }
        ChatLauncher.startChatDefault(contactAdapter.context, (Contact) item);
    }
}
