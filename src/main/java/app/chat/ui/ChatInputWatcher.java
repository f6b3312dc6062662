/*
 * Switches the chat input bar between its empty layout, where the attach, emoji and photo buttons
 * are in place, and its typing layout, where the voice button becomes a send button and those
 * three buttons fade and slide aside. It also throttles typing-status updates to the view model.
 * Android calls onTextChanged before afterTextChanged for each edit, so the layout switch, which
 * clears the activity's suppressTypingStatus flag, runs before the throttle check. The two Ref
 * fields are holders shared with the caller: state records whether the empty layout is in place,
 * and throttle holds the time of the last typing-status send.
 */
package app.chat.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalriren.chat.dating.messenger.R;
import com.jalriren.chat.dating.messenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.messenger.view.ChatActivity;
import databinding.ActivityChatBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ChatInputWatcher implements TextWatcher {
    public final ChatActivity activity;
    /**
     * True while the empty-input layout is in place. onTextChanged sets it false after switching
     * to the send layout, so later keystrokes skip the animations, and sets it true again whenever
     * the text becomes empty. The holder is shared with whoever built this watcher, so it sees
     * every change.
     */
    public final Ref.BooleanRef state;
    /**
     * Time in milliseconds of the last typing-status send. It is reset to 0 on empty input so the
     * next keystroke sends at once, since the current time minus 0 is always at least 3000.
     */
    public final Ref.LongRef throttle;

    public ChatInputWatcher(Ref.BooleanRef chatInputState, ChatActivity chatActivity, Ref.LongRef throttleState) {
        this.state = chatInputState;
        this.activity = chatActivity;
        this.throttle = throttleState;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        ChatActivity chatActivity = this.activity;
        // While suppressTypingStatus is set, no status goes out and the throttle time stays as it
        // is. onTextChanged clears the flag when the first character appears, and because it runs
        // before this method, that first character already sends.
        if (chatActivity.suppressTypingStatus) {
            return;
        }
        // Send the typing status at most once every 3 seconds
        if (System.currentTimeMillis() - this.throttle.element >= 3000) {
            chatActivity.getViewModel().setTypingStatus(1);
            // The clock is read again rather than reusing the earlier reading, so the stored time
            // is taken after setTypingStatus returns.
            this.throttle.element = System.currentTimeMillis();
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Multiplier for the slide distance. It becomes 2 when the attach button is animated, so
        // emoji and photo each land one step beyond where they would otherwise go.
        int i = 1;
        Ref.BooleanRef state = this.state;
        ChatActivity chatActivity = this.activity;
        // Runs only on the first non-empty text after the empty layout. Once state is false,
        // further edits that keep the text non-empty fall through and return at the length check
        // below.
        if (state.element && s != null && s.length() > 0) {
            ActivityChatBinding chatBinding = chatActivity.binding;
            // binding must be assigned before any text change reaches this watcher. A null binding
            // throws UninitializedPropertyAccessException here and at each later access.
            if (chatBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The voice button becomes the send button: its touch handling switches to
            // firstTouchListener and its icon to the send drawable. This happens for every
            // contact, including PvGroup ones.
            chatBinding.voiceButton.setOnTouchListener(chatActivity.firstTouchListener);
            ActivityChatBinding chatBinding2 = chatActivity.binding;
            if (chatBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            chatBinding2.voiceButton.setImageResource(R.drawable.ic_action_send);
            if (!chatActivity.getViewModel().contact.isPvGroup()) {
                // Constant 1 is LayoutTransition.CHANGE_DISAPPEARING. It is turned off while the
                // buttons slide out and enabled again when the text is cleared.
                chatActivity.getLayoutTransition().disableTransitionType(1);
                // The slide unit is the activity's lazily computed value, read once per button.
                // For example, with 48 and the attach button shown, attach moves 48, emoji 96 and
                // photo 144; without the attach button, emoji moves 48 and photo 96.
                Lazy lazyJVM = chatActivity.attachmentsLazy;
                OwnerUser ownerUser;
                // Slide the input buttons out of the way, each one a step further
                if (chatActivity.getViewModel().contact.isUser() || ((ownerUser = chatActivity.getViewModel().getOwnerUser()) != null && ownerUser.getGroupPhoto())) {
                    ActivityChatBinding chatBinding3 = chatActivity.binding;
                    if (chatBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The end action receives i while it is still 1, before the multiplier is
                    // raised to 2 on the next line.
                    chatBinding3.attachButton.animate().alpha(0.0f).translationX(((Number) lazyJVM.getValue()).intValue()).setDuration(100L).withStartAction(new ChatAnimationAction(chatActivity, 0)).withEndAction(new ChatAnimationAction(chatActivity, i));
                    i = 2;
                }
                ActivityChatBinding chatBinding4 = chatActivity.binding;
                if (chatBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatBinding4.emojiButton.animate().alpha(0.0f).translationX(((Number) lazyJVM.getValue()).intValue() * i).setDuration(100L).withStartAction(new ChatAnimationAction(chatActivity, 2)).withEndAction(new ChatAnimationAction(chatActivity, 3));
                ActivityChatBinding chatBinding5 = chatActivity.binding;
                if (chatBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatBinding5.photoButton.animate().alpha(0.0f).translationX(((Number) lazyJVM.getValue()).intValue() * (i + 1)).setDuration(100L).withStartAction(new ChatAnimationAction(chatActivity, 4)).withEndAction(new ChatAnimationAction(chatActivity, 5));
            }
            // Clearing suppressTypingStatus here lets afterTextChanged, which runs next for this
            // same edit, send the typing status.
            state.element = false;
            chatActivity.suppressTypingStatus = false;
            return;
        }
        // Only a non-null, zero-length text restores the layout. This runs even when state is
        // already true, so clearing an already empty field repeats the animations.
        if (s == null || s.length() != 0) {
            return;
        }
        int j = ChatActivity.VERSION_CODE;
        // Input cleared: bring the voice and attachment buttons back
        if (!chatActivity.getViewModel().contact.isPvGroup()) {
            // Turns the CHANGE_DISAPPEARING transition back on after the typing layout turned it
            // off.
            chatActivity.getLayoutTransition().enableTransitionType(1);
            OwnerUser ownerUser2;
            // When voice is allowed (a direct user contact, or getGroupVoice on the owner user),
            // the button returns to recording through secondTouchListener and the record icon.
            // Otherwise its touch listener is removed.
            if (chatActivity.getViewModel().contact.isUser() || ((ownerUser2 = chatActivity.getViewModel().getOwnerUser()) != null && ownerUser2.getGroupVoice())) {
                ActivityChatBinding chatBinding6 = chatActivity.binding;
                if (chatBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatBinding6.voiceButton.setOnTouchListener(chatActivity.secondTouchListener);
                ActivityChatBinding chatBinding7 = chatActivity.binding;
                if (chatBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatBinding7.voiceButton.setImageResource(R.drawable.ic_record);
            } else {
                ActivityChatBinding chatBinding8 = chatActivity.binding;
                if (chatBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatBinding8.voiceButton.setOnTouchListener(null);
            }
            OwnerUser ownerUser3;
            // The attach button comes back under the same photo condition that was used when it
            // was hidden, so a button that never moved is not animated.
            if (chatActivity.getViewModel().contact.isUser() || ((ownerUser3 = chatActivity.getViewModel().getOwnerUser()) != null && ownerUser3.getGroupPhoto())) {
                ActivityChatBinding chatBinding9 = chatActivity.binding;
                if (chatBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                chatBinding9.attachButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatAnimationAction(chatActivity, 6)).withEndAction(new ChatAnimationAction(chatActivity, 7));
            }
            ActivityChatBinding chatBinding10 = chatActivity.binding;
            if (chatBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Emoji and photo always return to translation 0 and full opacity, which undoes both
            // the one-step and the two-step offsets.
            chatBinding10.emojiButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatAnimationAction(chatActivity, 8)).withEndAction(new ChatAnimationAction(chatActivity, 9));
            ActivityChatBinding chatBinding11 = chatActivity.binding;
            if (chatBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            chatBinding11.photoButton.animate().alpha(1.0f).translationX(0.0f).setDuration(100L).withStartAction(new ChatAnimationAction(chatActivity, 10)).withEndAction(new ChatAnimationAction(chatActivity, 11));
        }
        // Marks the empty layout as in place, so the next non-empty text switches the layout
        // again.
        state.element = true;
        // Zeroing the throttle makes the first keystroke of a new message send the typing status
        // immediately.
        this.throttle.element = 0L;
    }
}
