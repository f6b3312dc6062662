// Stand-in for com.aghajari.rlottie.AXrLottieDrawable (AXrLottie, JitPack only, native rlottie renderer; not served by the registry).
// Keeps the animation's source, size and repeat count and its running state; it draws no frames.
package com.aghajari.rlottie;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public class AXrLottieDrawable extends Drawable implements Animatable {
    /** Main-thread handler the drawable posts its frame updates to. */
    public static final Handler k0 = new Handler(Looper.getMainLooper());

    private final Builder builder;
    private boolean running;

    public AXrLottieDrawable(Builder builder) {
        this.builder = builder;
    }

    /** A builder for an animation shipped in the app's assets. */
    public static Builder fromAssets(android.content.Context context, String fileName) {
        return new Builder("file:///android_asset/" + fileName);
    }

    public Builder getBuilder() {
        return builder;
    }

    /** Stops the animation and lets go of its frames (this stand-in keeps none). */
    public void recycle() {
        running = false;
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public int getIntrinsicWidth() {
        return builder.width;
    }

    @Override
    public int getIntrinsicHeight() {
        return builder.height;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Where the animation comes from and how it is shown. */
    public static class Builder {
        public String url;
        public int repeatCount;
        public int width;
        public int height;
        public float speed = 1f;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder load(String url) {
            this.url = url;
            return this;
        }

        public Builder setLoopCount(int repeatCount) {
            this.repeatCount = repeatCount;
            return this;
        }

        public Builder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
