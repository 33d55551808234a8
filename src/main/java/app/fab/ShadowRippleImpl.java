/*
 * Supplies a floating action button's background and elevation motion through platform drawables
 * and animators. updateBackground builds a shape drawable, optionally layered over a border, and
 * wraps it in a RippleDrawable that becomes the background. setElevations installs a new
 * StateListAnimator built from createElevationAnimator, but only while the button still carries
 * the animator last installed here. Padding comes from getPadding and shouldAddPadding.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import app.payload.ShapeSpec;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import shadow.BlobStoreHolder;

import compat.ColorCompat;

import ripple.ColorStateListUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class ShadowRippleImpl extends ShadowBase {

    /**
     * Animator installed by the last rebuild in setElevations. It starts null and is compared by
     * identity with the button's current animator.
     */
    public StateListAnimator stateAnimator;

    public ShadowRippleImpl(FloatingActionButton view, BlobStoreHolder shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final float getElevation() {
        return fab.getElevation();
    }

    @Override
    public final void onPaddingChanged() {}

    @Override
    public final void onStateChanged(int[] state) {}

    @Override
    public final void onRefreshShadow() {
        // Refreshing the shadow only recomputes padding; the padding, state and draw hooks here do
        // nothing.
        updatePadding();
    }

    @Override
    public final void onDrawCompat() {}

    @Override
    public final void updateBackground(
            ColorStateList tint,
            PorterDuff.Mode tintMode,
            ColorStateList rippleColorStateList,
            int borderWidth) {
        // Throws NullPointerException if no shape appearance has been set before the background is
        // built.
        ShapeSpec shapeAppearance = Objects.requireNonNull(this.shapeAppearance);
        shapeDrawable = new FabShapeDrawable(shapeAppearance);
        shapeDrawable.setTintList(tint);
        if (tintMode != null) {
            shapeDrawable.setTintMode(tintMode);
        }
        shapeDrawable.initializeElevationOverlay(fab.getContext());
        final Drawable backgroundDrawable;
        // A border layer is added only for a positive width; zero or less also clears any earlier
        // borderDrawable.
        if (borderWidth > 0) {

            Context context = fab.getContext();
            ShapeSpec appearanceModel = Objects.requireNonNull(this.shapeAppearance);
            borderDrawable = new RippleBorderDrawable(appearanceModel);
            // Four colour resources are resolved through the button's context and passed to the
            // border in this order.
            int rippleColor =
                    ColorCompat.getColor(context, 2131100016);
            int rippleColor2 =
                    ColorCompat.getColor(context, 2131100015);
            int rippleColor3 =
                    ColorCompat.getColor(context, 2131100013);
            int rippleColor4 =
                    ColorCompat.getColor(
                            context, 2131100014);

            borderDrawable.setColors(rippleColor, rippleColor2, rippleColor3, rippleColor4);
            borderDrawable.setBorderWidth(borderWidth);
            borderDrawable.setBorderTint(tint);

            // LayerDrawable draws in array order, so the border is painted first and the shape
            // drawable over it.
            final Drawable[] layers = {
                Objects.requireNonNull(borderDrawable), Objects.requireNonNull(shapeDrawable)
            };
            backgroundDrawable = new LayerDrawable(layers);
        } else {
            borderDrawable = null;
            backgroundDrawable = shapeDrawable;
        }

        rippleDrawable =
                new RippleDrawable(ColorStateListUtils.sanitizeColor(rippleColorStateList), backgroundDrawable, null);
        // The ripple wrapping both layers is stored as the background drawable.
        this.backgroundDrawable = rippleDrawable;
    }

    @Override
    public final void setRippleColor(ColorStateList rippleColor) {
        // An existing RippleDrawable is recoloured in place; any other drawable goes to the base
        // handling.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(ColorStateListUtils.sanitizeColor(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public final boolean shouldAddPadding() {
        // True when the delegate view's k flag is set, or when addPadding is on and the button is
        // smaller than shadowSize.
        return ((FloatingActionButton) shadowViewDelegate.view).k
                || (addPadding && fab.getSizeDimension() < shadowSize);
    }

    @Override
    public final void getPadding(Rect rect) {
        if (((FloatingActionButton) shadowViewDelegate.view).k) {
            super.getPadding(rect);
        } else if (addPadding && fab.getSizeDimension() < shadowSize) {
            // Half the shortfall goes on every side. For example, shadowSize 56 with size 40 gives
            // 8, and integer division drops odd remainders, so size 41 gives 7.
            int padding = (shadowSize - fab.getSizeDimension()) / 2;
            rect.set(padding, padding, padding, padding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // If the button carries a different animator, it is left alone, yet padding below is still
        // refreshed.
        if (fab.getStateListAnimator() == stateAnimator) {
            StateListAnimator newStateListAnimator = new StateListAnimator();
            // The first matching state wins. So pressed-while-enabled comes before focus, hover
            // and plain pressed, and the empty state comes last as the catch-all.
            newStateListAnimator.addState(
                    PRESSED_ENABLED_STATE,
                    createElevationAnimator(elevation, pressedTranslationZ));
            newStateListAnimator.addState(
                    FOCUSED_STATE, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            newStateListAnimator.addState(
                    HOVERED_STATE, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            newStateListAnimator.addState(
                    PRESSED_STATE, createElevationAnimator(elevation, hoveredFocusedTranslationZ));


            // Enabled resting state: elevation jumps at once, then translation Z settles to 0 over
            // 100 ms, in sequence rather than together.
            Animator elevationAnimator =
                    ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0);
            Animator translationZAnimator =
                    ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, 0f).setDuration(100);
            AnimatorSet set = new AnimatorSet();
            ArrayList<Animator> animatorCollection =
                    new ArrayList<>();
            animatorCollection.add(elevationAnimator);
            animatorCollection.add(translationZAnimator);
            set.playSequentially(animatorCollection.toArray(new Animator[0]));
            set.setInterpolator(MOTION_INTERPOLATOR);

            newStateListAnimator.addState(ENABLED_STATE, set);

            newStateListAnimator.addState(
                    EMPTY_STATE,
                    createElevationAnimator(0f, 0f));

            stateAnimator = newStateListAnimator;
            fab.setStateListAnimator(newStateListAnimator);
        }

        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    /**
     * The first argument sets elevation and the second sets translation Z, whatever their names.
     * Both play together: elevation instantly and translation Z over 100 ms.
     */
    public final AnimatorSet createElevationAnimator(float translationZvalue, float elevationValue) {
        AnimatorSet set = new AnimatorSet();

        Animator elevationAnimator =
                ObjectAnimator.ofFloat(fab, "elevation", translationZvalue).setDuration(0);
        Animator translationZAnimator =
                ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, elevationValue).setDuration(100);

        set.play(elevationAnimator).with(translationZAnimator);
        set.setInterpolator(MOTION_INTERPOLATOR);
        return set;
    }

}
