package ui;

import com.jalriren.chat.dating.messenger.model.entity.Message;

/**
 * Receives the action picked in a message's popup menu: the message, the menu item id and
 * whether the action came from a selection (kinds 1 to 3 of MessageMenuListener).
 */
public interface ReplyListener {
    void onMenuAction(Message message, int itemId, Boolean fromSelection);
}
