/*
 * Binds the in_app_message_richstyle_slide_in layout, a CoordinatorLayout root holding a card
 * container, a background with an image, a body, left and right images, title and body labels, a
 * button row and a close button. inflate creates the layout without attaching it, adds it to the
 * parent when asked, and passes the root to bind. bind looks up each of the ten child fields by id
 * in a fixed order and throws on the first one it cannot find. A binding therefore exists only
 * with every view present, and getRoot returns the inflated root.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.component.InAppCloseButtonView;
import com.dorsalin.sdk.view.component.InAppImageView;
import com.dorsalin.sdk.view.component.InAppLabelView;
import com.dorsalin.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.dorsalin.sdk.view.layout.RowFlexLayout;

public final class InAppMessageRichstyleSlideInBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final InAppCloseButtonView buttonClose;

    @NonNull
    public final RowFlexLayout buttonsContainer;

    @NonNull
    public final FrameLayoutWithoutOverflow inAppMessageSlideInBackground;

    @NonNull
    public final InAppImageView inAppMessageSlideInBackgroundImage;

    @NonNull
    public final LinearLayout inAppMessageSlideInBody;

    /**
     * Found by id beneath the root, so unlike the dialog bindings, the container is a separate
     * view from the root.
     */
    @NonNull
    public final CardView inAppMessageSlideInContainer;

    /**
     * The left and right images are both required; a layout with only one of them fails in bind.
     */
    @NonNull
    public final InAppImageView inAppMessageSlideInLeftImage;

    @NonNull
    public final InAppImageView inAppMessageSlideInRightImage;

    @NonNull
    public final InAppLabelView textViewBody;

    @NonNull
    public final InAppLabelView textViewTitle;

    /**
     * Private, so every instance comes from bind after each of its lookups has succeeded.
     */
    private InAppMessageRichstyleSlideInBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull InAppCloseButtonView buttonClose,
            @NonNull RowFlexLayout buttonsContainer,
            @NonNull FrameLayoutWithoutOverflow inAppMessageSlideInBackground,
            @NonNull InAppImageView inAppMessageSlideInBackgroundImage,
            @NonNull LinearLayout inAppMessageSlideInBody,
            @NonNull CardView inAppMessageSlideInContainer,
            @NonNull InAppImageView inAppMessageSlideInLeftImage,
            @NonNull InAppImageView inAppMessageSlideInRightImage,
            @NonNull InAppLabelView textViewBody,
            @NonNull InAppLabelView textViewTitle
    ) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonsContainer = buttonsContainer;
        this.inAppMessageSlideInBackground = inAppMessageSlideInBackground;
        this.inAppMessageSlideInBackgroundImage = inAppMessageSlideInBackgroundImage;
        this.inAppMessageSlideInBody = inAppMessageSlideInBody;
        this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
        this.inAppMessageSlideInLeftImage = inAppMessageSlideInLeftImage;
        this.inAppMessageSlideInRightImage = inAppMessageSlideInRightImage;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppMessageRichstyleSlideInBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root is not attached and its layout params are not generated
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppMessageRichstyleSlideInBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in both cases, so the returned View is the slide-in root and not
        // the parent.
        View root = inflater.inflate(
                R.layout.in_app_message_richstyle_slide_in, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppMessageRichstyleSlideInBinding bind(@NonNull View rootView) {
        // Keeps the id being searched, so the exception after the labeled block reports the first
        // absent view.
        int id;
        // Each null result breaks out of this block; only the return at its end produces a
        // binding.
        missingId: {
            id = R.id.buttonClose;
            // findChildViewById searches below rootView, not rootView itself; a view with this id
            // but another class throws ClassCastException before the null check.
            InAppCloseButtonView buttonClose =
                    (InAppCloseButtonView) ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            RowFlexLayout buttonsContainer = (RowFlexLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.inAppMessageSlideInBackground;
            FrameLayoutWithoutOverflow inAppMessageSlideInBackground =
                    (FrameLayoutWithoutOverflow) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageSlideInBackground == null) {
                break missingId;
            }

            id = R.id.inAppMessageSlideInBackgroundImage;
            InAppImageView inAppMessageSlideInBackgroundImage =
                    (InAppImageView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageSlideInBackgroundImage == null) {
                break missingId;
            }

            id = R.id.inAppMessageSlideInBody;
            LinearLayout inAppMessageSlideInBody =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageSlideInBody == null) {
                break missingId;
            }

            id = R.id.inAppMessageSlideInContainer;
            CardView inAppMessageSlideInContainer =
                    (CardView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageSlideInContainer == null) {
                break missingId;
            }

            id = R.id.inAppMessageSlideInLeftImage;
            InAppImageView inAppMessageSlideInLeftImage =
                    (InAppImageView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageSlideInLeftImage == null) {
                break missingId;
            }

            id = R.id.inAppMessageSlideInRightImage;
            InAppImageView inAppMessageSlideInRightImage =
                    (InAppImageView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageSlideInRightImage == null) {
                break missingId;
            }

            id = R.id.textViewBody;
            InAppLabelView textViewBody = (InAppLabelView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBody == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            InAppLabelView textViewTitle = (InAppLabelView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only here, after all ten lookups have
            // succeeded, so a root of another type surfaces as ClassCastException only once every
            // child was found.
            return new InAppMessageRichstyleSlideInBinding((CoordinatorLayout) rootView, buttonClose, buttonsContainer,
                    inAppMessageSlideInBackground, inAppMessageSlideInBackgroundImage, inAppMessageSlideInBody,
                    inAppMessageSlideInContainer, inAppMessageSlideInLeftImage, inAppMessageSlideInRightImage,
                    textViewBody, textViewTitle);
        }
        // For example, if the right image is absent, id is R.id.inAppMessageSlideInRightImage when
        // the break happens, and the message carries its full resource name, ending in
        // id/inAppMessageSlideInRightImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
