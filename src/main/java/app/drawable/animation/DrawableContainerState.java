/*
 * Shared constant state for a container drawable. It stores child drawables with their state sets,
 * caches measured padding, size, opacity and statefulness behind checked flags, and creates new
 * DiffCallback drawables from itself. Copying from another state keeps its settings and shares its
 * state sets and caches, but children that have a constant state are rebuilt only when getChild or
 * createAllFutures asks for them. addChild grows the arrays and clears all five checked flags so
 * cached values are recomputed.
 */
package app.drawable.animation;

import compat.DrawableCompat;

import graphics.ThemeCompat;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.StateSet;

import collection.DrawableChildCache;
import collection.ConstantCache;

/**
 * Holds the wrapped drawables and per-state bookkeeping (padding, sizes,
 * tint).
 */
public final class DrawableContainerState extends Drawable.ConstantState
{
    public boolean variablePadding;
    public boolean constantSize;
    public boolean dither;
    public int enterFadeDuration;
    public int exitFadeDuration;
    public final DrawableContainer owner;
    public Resources resources;
    /**
     * Density in dpi that cached padding and size belong to; a copy keeps those caches only when
     * its resolved density matches.
     */
    public int density;
    public int changingConfigurations;
    /**
     * OR of every added child's changing configurations, accumulated in addChild.
     */
    public int childrenChangingConfigurations;
    /**
     * A copy sets this and canConstantState to true without consulting children; addChild clears
     * it again.
     */
    public boolean checkedConstantState;
    public boolean canConstantState;
    public int layoutDirection;
    public boolean autoMirrored;
    public ColorFilter colorFilter;
    public boolean hasColorFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;
    public Rect constantPadding;
    public boolean checkedPadding;
    public int constantWidth;
    public int constantHeight;
    public int constantMinimumWidth;
    public int constantMinimumHeight;
    public boolean checkedConstantSize;
    public int opacity;
    public boolean checkedOpacity;
    public boolean checkedStateful;
    /**
     * Only the first childCount slots are in use, and a slot may be null while its child still
     * waits in drawableFutures.
     */
    public Drawable[] drawables;
    public int childCount;
    /**
     * Child index to the ConstantState it will be built from; null when nothing is pending,
     * including for a state created without a source.
     */
    public SparseArray drawableFutures;
    /**
     * Indexed in step with drawables; a copy shares the same array object with its source.
     */
    public int[][] stateSets;
    /**
     * This cache and constantCache are shared, not copied, between a state and the copies made
     * from it.
     */
    public DrawableChildCache childCache;
    public ConstantCache constantCache;

    /**
     * that is the state to copy, or null for an empty one; res, when given, overrides the source's
     * resources and density.
     */
    public DrawableContainerState(DrawableContainerState that, DiffCallback owner, Resources res)
    {
        this.variablePadding = false;
        this.constantSize = false;
        this.dither = true;
        this.enterFadeDuration = 0;
        this.exitFadeDuration = 0;
        this.owner = owner;
        // Resources come from the argument first, then the source state, otherwise stay null.
        Resources src;
        if (res != null) {
            src = res;
        } else if (that != null) {
            src = that.resources;
        } else {
            src = null;
        }

        this.resources = src;
        // For example, no source and res at 480 dpi gives 480; no source and no res gives 0, which
        // falls back to 160.
        int resolvedDensity;
        if (that != null) {
            resolvedDensity = that.density;
        } else {
            resolvedDensity = 0;
        }

        if (res != null) {
            resolvedDensity = res.getDisplayMetrics().densityDpi;
        }

        // Fall back to the default density (160 dpi)
        if (resolvedDensity == 0) {
            resolvedDensity = 160;
        }

        this.density = resolvedDensity;
        if (that != null) {
            this.changingConfigurations = that.changingConfigurations;
            this.childrenChangingConfigurations = that.childrenChangingConfigurations;
            this.checkedConstantState = true;
            this.canConstantState = true;
            this.variablePadding = that.variablePadding;
            this.constantSize = that.constantSize;
            this.dither = that.dither;
            this.layoutDirection = that.layoutDirection;
            this.enterFadeDuration = that.enterFadeDuration;
            this.exitFadeDuration = that.exitFadeDuration;
            this.autoMirrored = that.autoMirrored;
            this.colorFilter = that.colorFilter;
            this.hasColorFilter = that.hasColorFilter;
            this.tintList = that.tintList;
            this.tintMode = that.tintMode;
            this.hasTintList = that.hasTintList;
            this.hasTintMode = that.hasTintMode;
            // Padding and size were measured at the source density, so they are reused only on a
            // match; at 320 versus 480 dpi both stay unchecked and are recomputed.
            if (that.density == resolvedDensity) {
                if (that.checkedPadding) {
                    // The Rect is copied so neither state can change the other's padding.
                    this.constantPadding = that.constantPadding != null ? new Rect(that.constantPadding) : null;
                    this.checkedPadding = true;
                }

                if (that.checkedConstantSize) {
                    this.constantWidth = that.constantWidth;
                    this.constantHeight = that.constantHeight;
                    this.constantMinimumWidth = that.constantMinimumWidth;
                    this.constantMinimumHeight = that.constantMinimumHeight;
                    this.checkedConstantSize = true;
                }
            }

            // Opacity and statefulness do not depend on density, so they are copied regardless.
            if (that.checkedOpacity) {
                this.opacity = that.opacity;
                this.checkedOpacity = true;
            }

            if (that.checkedStateful) {
                this.checkedStateful = true;
            }

            // The new array keeps the source's capacity; the loop fills only children without a
            // constant state.
            Drawable[] sourceDrawables = that.drawables;
            this.drawables = new Drawable[sourceDrawables.length];
            this.childCount = that.childCount;
            SparseArray sourceFutures = that.drawableFutures;
            // Cloned so that removing entries here leaves the source's pending map untouched.
            this.drawableFutures = sourceFutures != null ? sourceFutures.clone() : new SparseArray<>(this.childCount);
            int count = this.childCount;

            // Children with a constant state are recreated lazily; the rest are shared
            for (int i = 0; i < count; ++i) {
                Drawable drawable = sourceDrawables[i];
                if (drawable != null) {
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        this.drawableFutures.put(i, constantState);
                    } else {
                        this.drawables[i] = sourceDrawables[i];
                    }
                }
            }
        } else {
            // A fresh state starts with room for 10 children.
            this.drawables = new Drawable[10];
            this.childCount = 0;
        }

        if (that != null) {
            this.stateSets = that.stateSets;
        } else {
            // Sized like drawables so the same index addresses a child and its state set.
            this.stateSets = new int[this.drawables.length][];
        }

        if (that != null) {
            this.childCache = that.childCache;
            this.constantCache = that.constantCache;
        } else {
            this.childCache = new DrawableChildCache();
            this.constantCache = new ConstantCache();
        }
    }

    /**
     * Appends the drawable at index childCount and returns that index. When full, both arrays grow
     * by 10: with 10 children, the eleventh add makes arrays of 20.
     */
    public final int addChild(Drawable drawable)
    {
        int position = this.childCount;
        if (position >= this.drawables.length) {
            int newSize = position + 10;
            Drawable[] newDrawables = new Drawable[newSize];
            Drawable[] oldDrawables = this.drawables;
            if (oldDrawables != null) {
                System.arraycopy(oldDrawables, 0, newDrawables, 0, position);
            }

            this.drawables = newDrawables;
            int[][] newStateSets = new int[newSize][];
            // Assumes stateSets holds at least position entries, which holds while it grows
            // alongside drawables.
            System.arraycopy(this.stateSets, 0, newStateSets, 0, position);
            this.stateSets = newStateSets;
        }

        // Mutated so later changes do not reach drawables sharing its state, hidden until
        // selected, and wired to send invalidations to owner.
        drawable.mutate();
        drawable.setVisible(false, true);
        drawable.setCallback(this.owner);
        this.drawables[position] = drawable;
        this.childCount++;
        int configurations = this.childrenChangingConfigurations;
        this.childrenChangingConfigurations = drawable.getChangingConfigurations() | configurations;
        // Any cached measurement may now be wrong, so every checked flag is reset.
        this.checkedOpacity = false;
        this.checkedStateful = false;
        this.constantPadding = null;
        this.checkedPadding = false;
        this.checkedConstantSize = false;
        this.checkedConstantState = false;
        return position;
    }

    /**
     * Takes the largest intrinsic and minimum width and height over all children; for children of
     * 24x24 and 48x16 the result is 48x24. Intrinsic values start at -1 and stay there with no
     * children; minimums start at 0.
     */
    public final void computeConstantSize()
    {
        this.checkedConstantSize = true;
        // Pending children are built first, since the loop reads every slot.
        createAllFutures();
        int count = this.childCount;
        Drawable[] drawables = this.drawables;
        this.constantHeight = -1;
        this.constantWidth = -1;
        this.constantMinimumHeight = 0;
        this.constantMinimumWidth = 0;
        for (int i = 0; i < count; ++i) {
            Drawable drawable = drawables[i];
            int intrinsicWidth = drawable.getIntrinsicWidth();
            if (intrinsicWidth > this.constantWidth) {
                this.constantWidth = intrinsicWidth;
            }

            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight > this.constantHeight) {
                this.constantHeight = intrinsicHeight;
            }

            int minimumWidth = drawable.getMinimumWidth();
            if (minimumWidth > this.constantMinimumWidth) {
                this.constantMinimumWidth = minimumWidth;
            }

            int minimumHeight = drawable.getMinimumHeight();
            if (minimumHeight > this.constantMinimumHeight) {
                this.constantMinimumHeight = minimumHeight;
            }
        }
    }

    /**
     * Builds every pending child from its ConstantState with this state's resources, stores it at
     * its index and then drops the whole map.
     */
    public final void createAllFutures()
    {
        SparseArray futures = this.drawableFutures;
        if (futures != null) {
            int size = futures.size();
            for (int i = 0; i < size; ++i) {
                int key = this.drawableFutures.keyAt(i);
                Drawable.ConstantState state = (Drawable.ConstantState)this.drawableFutures.valueAt(i);
                Drawable[] drawables = this.drawables;
                Drawable drawable = state.newDrawable(this.resources);
                // Layout direction is applied only on API 23 and above.
                if (Build.VERSION.SDK_INT >= 23) {
                    DrawableCompat.setLayoutDirection(drawable, this.layoutDirection);
                }

                Drawable mutated = drawable.mutate();
                // The callback is set on the mutated drawable, which is the one stored.
                mutated.setCallback(this.owner);
                drawables[key] = mutated;
            }

            this.drawableFutures = null;
        }
    }

    /**
     * True if any child can take a theme; built children are asked directly and pending ones
     * through their ConstantState, without being created.
     */
    @Override
    public final boolean canApplyTheme()
    {
        int count = this.childCount;
        Drawable[] drawables = this.drawables;

        for (int i = 0; i < count; ++i) {
            Drawable drawable = drawables[i];
            if (drawable != null) {
                if (ThemeCompat.canApplyTheme(drawable)) {
                    return true;
                }
            } else {
                Drawable.ConstantState state = (Drawable.ConstantState)this.drawableFutures.get(i);
                if (state != null && state.canApplyTheme()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns the child at index, building it on first access from a pending ConstantState; null
     * if the slot is empty and nothing is pending.
     */
    public final Drawable getChild(int index)
    {
        Drawable drawable = this.drawables[index];
        if (drawable != null) {
            return drawable;
        }

        SparseArray futures = this.drawableFutures;
        if (futures != null) {
            int keyIndex = futures.indexOfKey(index);
            if (keyIndex >= 0) {
                Drawable created = ((Drawable.ConstantState)this.drawableFutures.valueAt(keyIndex)).newDrawable(this.resources);
                if (Build.VERSION.SDK_INT >= 23) {
                    DrawableCompat.setLayoutDirection(created, this.layoutDirection);
                }

                Drawable mutated = created.mutate();
                mutated.setCallback(this.owner);
                this.drawables[index] = mutated;
                // Once removed, later calls return the stored drawable; an emptied map becomes
                // null so other methods skip it.
                this.drawableFutures.removeAt(keyIndex);
                if (this.drawableFutures.size() == 0) {
                    this.drawableFutures = null;
                }

                return mutated;
            }
        }

        return null;
    }

    /**
     * Returns the first matching child in insertion order, so earlier children win when several
     * match; -1 if none does.
     */
    public final int indexOfStateSet(int[] stateSet)
    {
        int[][] stateSets = this.stateSets;
        int count = this.childCount;

        for (int i = 0; i < count; ++i) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Includes the children's configurations, so a change any child reacts to is reported for the
     * whole container.
     */
    @Override
    public final int getChangingConfigurations()
    {
        return this.changingConfigurations | this.childrenChangingConfigurations;
    }

    /**
     * Passes this same state to a new DiffCallback, with null resources.
     */
    @Override
    public final Drawable newDrawable()
    {
        return new DiffCallback(this, null);
    }

    @Override
    public final Drawable newDrawable(Resources res)
    {
        return new DiffCallback(this, res);
    }
}
