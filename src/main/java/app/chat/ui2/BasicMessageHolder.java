/*
 * Base RecyclerView holder for message rows. Its two bind methods do nothing, so subclasses
 * override whichever variant the adapter calls.
 */
package app.chat.ui2;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.jalriren.chat.dating.messenger.model.entity.Message;

import java.util.List;

public class BasicMessageHolder extends RecyclerView.ViewHolder {

    public BasicMessageHolder(View itemView) {
        super(itemView);
    }

    public void bind(Message message, boolean bounceAnim){

    }

    public void bindWithPayloads(Message message, List<Object> payloads, boolean bounceAnim) {
    }

    public static final int DEFAULT_MODE = 0;
}
