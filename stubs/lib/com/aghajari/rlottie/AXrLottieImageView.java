// Stand-in for com.aghajari.rlottie.AXrLottieImageView (AXrLottie, JitPack only, native rlottie renderer; not served by the registry).
package com.aghajari.rlottie;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/** Image view that shows a Lottie drawable; playback is delegated to the drawable when it can animate. */
public class AXrLottieImageView extends AppCompatImageView {
    private Drawable lottieDrawable;
    private boolean autoRepeat = true;

    public AXrLottieImageView(Context context) {
        super(context);
    }

    public AXrLottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoRepeat(boolean autoRepeat) {
        this.autoRepeat = autoRepeat;
    }

    public boolean isAutoRepeat() {
        return autoRepeat;
    }

    public void setLottieDrawable(Drawable drawable) {
        lottieDrawable = drawable;
        setImageDrawable(drawable);
    }

    public Drawable getLottieDrawable() {
        return lottieDrawable;
    }

    public void playAnimation() {
        if (lottieDrawable instanceof Animatable) {
            ((Animatable) lottieDrawable).start();
        }
    }

    public void stopAnimation() {
        if (lottieDrawable instanceof Animatable) {
            ((Animatable) lottieDrawable).stop();
        }
    }
}
