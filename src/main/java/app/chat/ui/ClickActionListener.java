package app.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.appearance.MediaPickerFragment;
import app.chat.recording.AudioPlaybackController;
import app.chat.ui2.AudioMessageViewHolder;
import app.chat.ui2.CheckableUserViewHolder;
import app.chat.ui2.MessageAdapter;
import app.chat.ui2.UserListAdapter;
import app.util2.ProfileLauncher;

import com.jalriren.chat.dating.messenger.model.entity.Message;
import com.jalriren.chat.dating.messenger.model.entity.User;
import com.jalriren.chat.dating.messenger.view.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by several rows; kind selects the action, target and extra are what that
 * action works on.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public ClickActionListener(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                // Close icon of the update banner: takes the banner out of the app bar.
                MainActivity activity = (MainActivity) target;
                View banner = (View) ((Ref.ObjectRef) extra).element;
                ((ViewGroup) activity.binding.appBarLayout).removeView(banner);
                return;
            }
            case 2: {
                // Send button of the video editor: hands the edited video back like the crop screen.
                Activity activity = (Activity) target;
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("uri", (String) extra).putExtra("pickVideo", true));
                activity.finish();
                return;
            }
            case 3: {
                // Check button of a user row: hands the user on as shown; the row changes once the
                // server has answered.
                UserListAdapter adapter = (UserListAdapter) target;
                CheckableUserViewHolder holder = (CheckableUserViewHolder) extra;
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                User user = (User) adapter.getCurrentList().get(position);
                if (adapter.onUserAction != null) {
                    adapter.onUserAction.invoke(user);
                }
                return;
            }
            case 4: {
                // Avatar in the sender dialog: opens the sender's profile.
                MessageAdapter adapter = (MessageAdapter) target;
                Message message = (Message) extra;
                ProfileLauncher.open(adapter.context, message.getContact());
                return;
            }
            case 5: {
                // Play button of an audio row: pauses or resumes this message's audio, or loads it
                // into the shared player when another message was playing.
                AudioMessageViewHolder holder = (AudioMessageViewHolder) target;
                MessageAdapter adapter = (MessageAdapter) extra;
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Message message = adapter.getCurrentList().get(position);
                AudioPlaybackController controller = holder.playerController;
                Player player = controller.player;
                controller.message = message;
                if (controller.isCurrentAudio()) {
                    if (player.isPlaying()) {
                        player.pause();
                    } else {
                        player.play();
                    }
                } else {
                    String path = message.getMediaPath();
                    String url = URLUtil.isFileUrl(path) ? path : "https://media-host.example/user/" + path;
                    controller.audioUrl = url;
                    player.addListener(controller);
                    controller.loadAudio(url);
                }
                return;
            }
            case 6: {
                // Second button of the rating dialog: pick the screenshot to send; the picker returns
                // it to the dialog as a fragment result.
                Fragment dialog = (Fragment) target;
                MediaPickerFragment picker = new MediaPickerFragment();
                Bundle args = new Bundle();
                args.putBoolean("isMultiple", false);
                args.putBoolean("hasGalleryCrop", false);
                args.putBoolean("forceCircleCrop", false);
                args.putBoolean("resultOnFragment", true);
                picker.setArguments(args);
                picker.show(dialog.getParentFragmentManager(), "MediaPickerBottomSheet");
                return;
            }
            default:
                throw new IllegalStateException("No click action of kind " + kind);
        }
    }
}
