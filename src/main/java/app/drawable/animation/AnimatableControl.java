/*
 * Adapts an Animatable to AnimatedDrawableBase, with a type fixed at construction deciding how
 * start and stop reach it.
 */
package app.drawable.animation;

import app.util2.AnimatedDrawableBase;

import android.graphics.drawable.Animatable;

import vector.AnimatedDrawableHost;

/**
 * Starts and stops an [Animatable]. Type 0 uses it directly; any other
 * type goes through [AnimatedDrawableHost].
 */
public final class AnimatableControl extends AnimatedDrawableBase
{
    public final Animatable animatable;
    /**
     * 0 calls the Animatable interface directly; every other value routes through
     * AnimatedDrawableHost.
     */
    public final int type;

    public AnimatableControl(Animatable animatable, int type)
    {
        super();
        this.type = type;
        this.animatable = animatable;
    }

    @Override
    public final void start()
    {
        switch (this.type) {
            case 0:
                this.animatable.start();
                return;
            // For any nonzero type the animatable is cast, so it must be an AnimatedDrawableHost
            // or start and stop throw ClassCastException.
            default:
                ((AnimatedDrawableHost)this.animatable).start();
        }
    }

    @Override
    public final void stop()
    {
        switch (this.type) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((AnimatedDrawableHost)this.animatable).stop();
        }
    }
}
