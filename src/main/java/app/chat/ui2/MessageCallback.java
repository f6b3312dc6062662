/*
 * Contract for a presenter that binds a message to views and reports whether it handled a click.
 */
package app.chat.ui2;

import android.view.View;

import com.jalriren.chat.dating.messenger.model.entity.Message;

public interface MessageCallback {

    void bindMessage(Message message);

    boolean handleClick(View view, Message message);
}
