/*
 * Holder for animated Lottie messages that loads each animation from a URL built from the
 * message's media path. The animation is sized to a square of 64 dp in pixels, fixed at
 * construction from the host context's density. Binding and clicks are delegated to a t0_2
 * presenter wired to this holder and its Lottie view, with the superclass as the click fallback.
 */
package app.chat.ui2;

import com.aghajari.rlottie.AXrLottieDrawable;
import text.StringUtils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.aghajari.rlottie.AXrLottieImageView;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.t0_2;
import com.jalriren.chat.dating.messenger.model.entity.Message;

public final class LottieMessageHolder extends LottieMessageViewHolder implements MessageCallback {

    public final MessageAdapter host;
    public final MessageCallback presenter;

    public final int size;

    // Kotlin callers leave out the trailing arguments: s defaults to false (bit 2 of i).
    public LottieMessageHolder(MessageAdapter listener, View itemView, boolean s) {
        this(listener, itemView, s, 0);
    }

    public LottieMessageHolder(MessageAdapter listener, View itemView) {
        this(listener, itemView, false, 2);
    }

    public LottieMessageHolder(MessageAdapter listener, View itemView, boolean s, int i) {
        // Passing i = 2 forces s to false; the three-argument constructor passes 0 and keeps s.
        super(listener, itemView, (i & 2) != 0 ? false : s);
        MessageCallback presenter = new t0_2(listener,itemView);
        this.host = listener;
        this.presenter = presenter;

        Context context = host.context;

        // For example, density 2.75 gives 176 pixels after truncation. A density low enough to
        // make this 0 makes loadLottie throw.
        this.size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ((t0_2) presenter).g(this);

        ((t0_2) presenter).f(lottieView, this);

        ((ImageView) ((t0_2) (presenter)).b).setVisibility(View.GONE);
        ((ImageView) ((t0_2) (presenter)).c).setVisibility(View.GONE);
    }

    @Override
    public final void loadLottie(Message message) {
        // The URL is a fixed prefix followed by the media path. A null path goes through
        // StringUtils.concat, whose handling of null is not shown here.
        String url = StringUtils.concat("https://chat.example/user/", message.getMediaPath());

        AXrLottieDrawable drawable;
        AXrLottieDrawable.Builder options;

        Handler handler = AXrLottieDrawable.k0;
        options = new AXrLottieDrawable.Builder(url);

        options.setUrl(url);
        // Repeat count -1 is passed to the builder as the loop setting.
        options.repeatCount = -1;
        int width = size;
        int height = size;
        // Guards the builder against a non-positive size before the drawable is created.
        if (width <= 0 || height <= 0) {
            throw new RuntimeException("lottie width and height must be > 0");
        }
        options.width = width;
        options.height = height;
        drawable = new AXrLottieDrawable(options);

        AXrLottieImageView view = lottieView;

        // The new drawable replaces any one set on a previous bind, and playback starts right
        // away.
        view.setLottieDrawable(drawable);
        view.playAnimation();
    }

    @Override
    public final void bindMessage(Message message) {
        presenter.bindMessage(message);
    }

    @Override
    public final boolean handleClick(View view, Message message) {
        return presenter.handleClick(view, message);
    }

    @Override
    public final boolean onLongClick(View v) { return false; }

    @Override
    public final void onClick(View v) {
        try {
            // Presenter first; a false result passes the click to the Lottie holder's own handler.
            // A null item does nothing, and exceptions are printed.
            Message o = (Message) host.getItem(getAdapterPosition());
            if (o != null)
                if (presenter.handleClick(v, o)){ }
                else super.onClick(v);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void bind(Message m, boolean bounceAnim){
        super.bind(m,bounceAnim);
        presenter.bindMessage(m);
    }
}
