/*
 * Holds the chat screen's views without looking any of them up: the caller finds the 22 views and
 * passes them to the public constructor in its order. The constructor spreads them over 44 final
 * fields, many of which are extra names for the same view object, and getRoot returns the root for
 * ViewBinding. Nothing is checked, so a null argument is stored in every field that aliases it.
 */
package databinding;

import android.view.View;
import android.widget.ImageSwitcher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.aghajari.emojiview.view.AXEmojiEditText;
import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the chat screen (layout activity_chat). Several views are also reachable under the
 * other names the chat classes use for them. The constructor takes the views in the order of their
 * ids, under the names the chat screen gives them there; the fields name them by what they do: the
 * view ChatActivity looks up as moreButton is the emoji button, emojiButton the scroll-to-last button
 * and scrollDownButton the menu button (more).
 */
public final class ActivityChatBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView cameraButton;
    public final SimpleDraweeView avatarImageView;
    public final AppCompatImageView backButton;
    public final MaterialTextView nameTextView;
    public final SimpleDraweeView frameImageView;
    public final View dividerView;
    public final View headerView;
    /**
     * Holds the constructor's scrollDownButton argument, the menu button, as does more; a listener
     * set through either name lands on one view.
     */
    public final AppCompatImageView moreButton;
    public final AppCompatImageView more;
    public final AXEmojiPopupLayout emojiPopupLayout;
    /**
     * Holds the constructor's moreButton argument, the emoji button, and not the argument named
     * emojiButton.
     */
    public final AppCompatImageView emojiButton;
    public final Group actionsGroup;
    public final AppCompatImageView galleryButton;
    /**
     * messageInput, inputView and messageText are this same edit text, so text or focus changed
     * under one name shows under all four.
     */
    public final AXEmojiEditText messageEditText;
    public final AXEmojiEditText messageInput;
    public final AppCompatImageView stickerButton;
    /**
     * Holds the constructor's emojiButton argument, the scroll-to-last button, which
     * jumpToBottomButton also refers to.
     */
    public final AppCompatImageView scrollDownButton;
    /**
     * statusText and bioView are this same view, so writing a bio through bioView replaces what
     * statusTextView shows.
     */
    public final MaterialTextView statusTextView;
    public final AppCompatImageView membersButton;
    public final MaterialTextView onlineTextView;
    /**
     * messageList and messagesList are this same RecyclerView, so an adapter or scroll position
     * set under one name applies to all three.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView messageList;
    /**
     * sendImageSwitcher, voiceButton, secureSwitcher and layoutSendMessage all refer to this one
     * ImageSwitcher; switching its image through any of them changes all five.
     */
    public final ImageSwitcher sendSwitcher;
    public final ImageSwitcher sendImageSwitcher;
    /**
     * newMessagesBadge and jumpToBottomBadge are this view too, so badge text or visibility also
     * changes unreadTextView.
     */
    public final MaterialTextView unreadTextView;
    public final MaterialTextView newMessagesBadge;
    public final AppCompatImageView jumpToBottomButton;
    public final MaterialTextView jumpToBottomBadge;
    public final RecyclerView messagesList;
    /**
     * The same view as frameImageView.
     */
    public final SimpleDraweeView crown;
    public final SimpleDraweeView avatarView;
    public final MaterialTextView nameView;
    public final MaterialTextView statusText;
    public final MaterialTextView bioView;
    public final AXEmojiPopupLayout emojiPopup;
    public final AXEmojiEditText inputView;
    public final AXEmojiEditText messageText;
    public final ImageSwitcher voiceButton;
    public final ImageSwitcher secureSwitcher;
    public final ImageSwitcher layoutSendMessage;
    public final AppCompatImageView attachButton;
    public final AppCompatImageView photoButton;
    /**
     * The same view as cameraButton, not a separate badge view.
     */
    public final AppCompatImageView badgeView;

    public ActivityChatBinding(ConstraintLayout root, AppCompatImageView cameraButton, SimpleDraweeView avatarImageView,
            AppCompatImageView backButton, MaterialTextView nameTextView, SimpleDraweeView frameImageView,
            View dividerView, View headerView, AppCompatImageView moreButton, AXEmojiPopupLayout emojiPopupLayout,
            AppCompatImageView emojiButton, Group actionsGroup, AppCompatImageView galleryButton,
            AXEmojiEditText messageEditText, AppCompatImageView stickerButton, AppCompatImageView scrollDownButton,
            MaterialTextView statusTextView, AppCompatImageView membersButton, MaterialTextView onlineTextView,
            RecyclerView recyclerView, ImageSwitcher sendSwitcher, MaterialTextView unreadTextView) {
        this.root = root;
        this.cameraButton = cameraButton;
        this.avatarImageView = avatarImageView;
        this.backButton = backButton;
        this.nameTextView = nameTextView;
        this.frameImageView = frameImageView;
        this.dividerView = dividerView;
        this.headerView = headerView;
        // The three buttons are taken crosswise: the scrollDownButton argument goes to moreButton
        // and more, moreButton to emojiButton, and emojiButton to scrollDownButton and
        // jumpToBottomButton.
        this.moreButton = scrollDownButton;
        this.more = scrollDownButton;
        this.emojiPopupLayout = emojiPopupLayout;
        this.emojiButton = moreButton;
        this.actionsGroup = actionsGroup;
        this.galleryButton = galleryButton;
        this.messageEditText = messageEditText;
        this.messageInput = messageEditText;
        this.stickerButton = stickerButton;
        this.scrollDownButton = emojiButton;
        this.statusTextView = statusTextView;
        this.membersButton = membersButton;
        this.onlineTextView = onlineTextView;
        this.recyclerView = recyclerView;
        this.messageList = recyclerView;
        this.sendSwitcher = sendSwitcher;
        this.sendImageSwitcher = sendSwitcher;
        this.unreadTextView = unreadTextView;
        this.newMessagesBadge = unreadTextView;
        this.jumpToBottomButton = emojiButton;
        this.jumpToBottomBadge = unreadTextView;
        this.messagesList = recyclerView;
        this.crown = frameImageView;
        this.avatarView = avatarImageView;
        this.nameView = nameTextView;
        this.statusText = statusTextView;
        this.bioView = statusTextView;
        this.emojiPopup = emojiPopupLayout;
        this.inputView = messageEditText;
        this.messageText = messageEditText;
        this.voiceButton = sendSwitcher;
        this.secureSwitcher = sendSwitcher;
        this.layoutSendMessage = sendSwitcher;
        this.attachButton = stickerButton;
        this.photoButton = galleryButton;
        this.badgeView = cameraButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
