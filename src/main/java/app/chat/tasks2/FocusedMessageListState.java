/*
 * Message list event that also names one message to focus, by uid and by index, along with flagged
 * and highlight switches.
 */
package app.chat.tasks2;

import com.jalriren.chat.dating.messenger.model.entity.MessageList;

public final class FocusedMessageListState extends MessageListEvent {

    public final boolean flagged;
    public final String focusMsgUid;

    public final int focusIndex;
    public final boolean highlight;

    // bits of defaults select default values: 4 focusMsgUid, 8 focusIndex, 16 highlight
    public FocusedMessageListState(MessageList list, boolean flagged, String focusMsgUid, int focusIndex, boolean highlight, int defaults) {
        super(list);
        // Example: defaults 12 (4 | 8) replaces the passed uid and index with their defaults but
        // keeps the passed highlight; bits 1 and 2 have no effect here.
        focusMsgUid = (defaults & 4) != 0 ? "" : focusMsgUid;
        focusIndex = (defaults & 8) != 0 ? 0 : focusIndex;
        highlight = (defaults & 16) != 0 ? false : highlight;
        // The null checks run after the defaults are applied, so a null uid is accepted when bit 4
        // is set; list reaches the superclass before it is checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(focusMsgUid, "focusMsgUid");
        this.flagged = flagged;
        this.focusMsgUid = focusMsgUid;
        this.focusIndex = focusIndex;
        this.highlight = highlight;
    }
}
