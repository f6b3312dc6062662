/*
 * Builds and restyles the layered background of a `MaterialButton` from stored shape, tint,
 * stroke, ripple colour, inset and elevation fields. `updateInternalBackground` stacks a
 * theme-stroke shape under a filled shape, insets the stack, wraps it in a `RippleDrawable` when
 * `supportsRipple` is set, and installs the result. `getMaterialShape` and `getInnerLayer` reach
 * back into that stack by layer index, which lets `setShapeAppearance` and `updateTintAndStroke`
 * change the existing layers in place. Callers set the public fields before calling
 * `updateInternalBackground`. A shape change on API 22 and below, unless `skipLayout` is set,
 * rebuilds the whole background instead.
 */
package app.ui.material;

import B5.f_2;
import B5.g;
import B5.k_2;
import B5.v_2;

import P.C_2;
import P.T_2;

import R4.O4_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class ButtonBackgroundHelper {
    public static final boolean isApi22OrBelow;
    public static final boolean supportsRipple;
    public final MaterialButton button;
    public int elevation;
    public LayerDrawable layerDrawable;
    public Drawable maskDrawable;
    public boolean pressedState;
    public k_2 shapeAppearanceModel;
    public boolean shadowEnabled;

    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public int cornerRadius;
    public boolean colorFromTheme;
    public int insetLeft = 0, insetTop = 0, insetRight = 0, insetBottom = 0;
    public boolean skipLayout;
    public int strokeWidth;
    public boolean checkable;

    static {
        // `supportsRipple` chooses the layer layout that both getters below assume.
        supportsRipple = true;
        isApi22OrBelow = Build.VERSION.SDK_INT <= 22;
    }

    public ButtonBackgroundHelper(MaterialButton materialButton, k_2 shapeAppearanceModel) {
        this.skipLayout = false;
        this.pressedState = false;
        this.colorFromTheme = false;
        this.shadowEnabled = true;
        this.button = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * Returns the mask layer. With three or more layers that is index 2 (the non-ripple stack
     * {stroke, fill, mask}). With exactly two it is index 1 (a ripple's content and mask). With
     * none or one it returns null.
     */
    public final v_2 getInnerLayer() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return (v_2) (this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1));
    }

    /**
     * In the ripple layout, layer 0 is the `InsetDrawable`, and its inner stack is {theme-stroke
     * shape, filled shape}. Passing `warm` false returns index 1, the filled shape, and true
     * returns index 0. The non-ripple stack uses the same indices directly.
     */
    public final g getMaterialShape(boolean warm) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        LayerDrawable layerDrawable2 = this.layerDrawable;
        return (g) (!supportsRipple
                ? layerDrawable2
                : (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!warm ? 1 : 0);
    }

    public final void setShapeAppearance(k_2 shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        // The shapes are updated in place above API 22 or when `skipLayout` is set; otherwise the
        // background is rebuilt.
        if (!isApi22OrBelow || skipLayout) {
            if (getMaterialShape(false) != null) {
                getMaterialShape(false).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getMaterialShape(true) != null) {
                getMaterialShape(true).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getInnerLayer() != null) {
                getInnerLayer().setShapeAppearanceModel(shapeAppearanceModel);
            }
        } else {
            // Rebuild the background and put the previous padding back afterwards.
            WeakHashMap weakHashMap = T_2.a;
            MaterialButton materialButton = this.button;
            int paddingStart = C_2.f(materialButton);
            int paddingTop = materialButton.getPaddingTop();
            int paddingEnd = C_2.e(materialButton);
            int paddingBottom = materialButton.getPaddingBottom();
            updateInternalBackground();
            C_2.k(materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
    }

    /**
     * Stores new top and bottom insets, rebuilds unless `skipLayout` is set, and shifts the
     * padding by the change. For example, with top padding 10, old `insetTop` 4 and new 6, the top
     * padding becomes 10+6−4=12.
     */
    public final void setInsets(int i, int i2) {
        WeakHashMap weakHashMap = T_2.a;
        MaterialButton materialButton = this.button;
        int paddingStart = C_2.f(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = C_2.e(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        // The old insets are kept before being overwritten, because the padding shift needs the
        // difference.
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        if (!this.skipLayout) {
            updateInternalBackground();
        }
        int i5 = paddingTop + i;
        C_2.k(
                materialButton, paddingStart, i5 - i3, paddingEnd, (paddingBottom + i2) - i4);
    }

    public final void updateInternalBackground() {
        // Filled layer: the shape model, the context, the background tint, the tint mode when one
        // is set, then the stroke width and colour.
        g materialShapeDrawable = new g(this.shapeAppearanceModel);
        MaterialButton materialButton = this.button;
        materialShapeDrawable.j(materialButton.getContext());
        H.b_2.h(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            H.b_2.i(materialShapeDrawable, mode);
        }
        float f = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        materialShapeDrawable.a.k = f;
        materialShapeDrawable.invalidateSelf();
        f_2 materialShapeState = materialShapeDrawable.a;
        // The colour is assigned and the state refreshed only when the new list is a different
        // object from the current one.
        if (materialShapeState.d != colorStateList) {
            materialShapeState.d = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        // Second layer: its fill is tinted 0 and it has the same stroke width. Its stroke colour
        // comes from a theme attribute when `colorFromTheme` is set, and is 0 otherwise.
        g materialShapeDrawable2 = new g(this.shapeAppearanceModel);
        materialShapeDrawable2.setTint(0);
        float f2 = this.strokeWidth;
        int resolveColor = this.colorFromTheme ? O4_2.c(materialButton, 2130969064) : 0;
        materialShapeDrawable2.a.k = f2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(resolveColor);
        f_2 materialShapeState2 = materialShapeDrawable2.a;
        if (materialShapeState2.d != valueOf) {
            materialShapeState2.d = valueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        if (supportsRipple) {
            g materialShapeDrawable3 = new g(this.shapeAppearanceModel);
            this.maskDrawable = materialShapeDrawable3;
            H.b_2.g(materialShapeDrawable3, -1);
            ColorStateList sanitizeRippleColor = z5.d.a(this.rippleColor);
            // `LayerDrawable` draws its layers in order, so the filled shape is painted over the
            // theme-stroke shape.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable});
            InsetDrawable insetDrawable = new InsetDrawable(
                    layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            // The mask clips the ripple to the button shape. The `RippleDrawable` itself is stored
            // as `layerDrawable`, which is why `getMaterialShape` unwraps layer 0 as an inset.
            RippleDrawable rippleDrawable = new RippleDrawable(sanitizeRippleColor, insetDrawable, this.maskDrawable);
            this.layerDrawable = rippleDrawable;
            materialButton.setInternalBackground(rippleDrawable);
        } else {
            // Without native ripples, a mask drawable tinted with the ripple colour becomes a
            // third layer. The stack is stored without the inset, and only the inset wrapper is
            // installed.
            g materialShapeDrawable4 = new g(this.shapeAppearanceModel);
            z5.a_2 rippleState = new z5.a_2();
            rippleState.a = materialShapeDrawable4;
            rippleState.b = false;
            Drawable rippleMaskDrawable = new z5.b_2(rippleState);
            this.maskDrawable = rippleMaskDrawable;
            H.b_2.h(
                    rippleMaskDrawable, z5.d.a(this.rippleColor));
            LayerDrawable layerDrawable2 = new LayerDrawable(
                    new Drawable[]{materialShapeDrawable2, materialShapeDrawable, this.maskDrawable});
            this.layerDrawable = layerDrawable2;
            materialButton.setInternalBackground(new InsetDrawable(
                    layerDrawable2, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom));
        }
        // After the new background is installed, the filled shape gets the elevation and the
        // button's current drawable state.
        g materialShape = getMaterialShape(false);
        if (materialShape != null) {
            materialShape.l(this.elevation);
            materialShape.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colours to the existing layers without rebuilding. If there is no
     * filled shape yet, for example because no background has been built, nothing changes.
     */
    public final void updateTintAndStroke() {
        g materialShape = getMaterialShape(false);
        g materialShape2 = getMaterialShape(true);
        if (materialShape != null) {
            float f = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            materialShape.a.k = f;
            materialShape.invalidateSelf();
            f_2 materialShapeState = materialShape.a;
            if (materialShapeState.d != colorStateList) {
                materialShapeState.d = colorStateList;
                materialShape.onStateChange(materialShape.getState());
            }
            if (materialShape2 != null) {
                float f2 = this.strokeWidth;
                // The second layer's colour follows the same theme-or-0 rule as in
                // `updateInternalBackground`.
                int resolveColor = this.colorFromTheme
                        ? O4_2.c(this.button, 2130969064)
                        : 0;
                materialShape2.a.k = f2;
                materialShape2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(resolveColor);
                f_2 materialShapeState2 = materialShape2.a;
                if (materialShapeState2.d != valueOf) {
                    materialShapeState2.d = valueOf;
                    materialShape2.onStateChange(materialShape2.getState());
                }
            }
        }
    }
}
