/*
 * Binds the in_app_message_richstyle_dialog layout: a RelativeLayout window holding a width
 * limiter, a card container, a background with an image, scrolling content, top and bottom images,
 * title and body labels, a button row and a close button. inflate builds the layout unattached,
 * optionally adds it to the given parent, and passes the root to bind. bind fills all fourteen
 * public fields in a fixed order and throws on the first view it cannot find. Only bind creates
 * instances, so every field is set once a binding exists. The window field and getRoot both return
 * the inflated root.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.component.InAppCloseButtonView;
import com.dorsalin.sdk.view.component.InAppImageView;
import com.dorsalin.sdk.view.component.InAppLabelView;
import com.dorsalin.sdk.view.layout.FrameLayoutWithoutOverflow;
import com.dorsalin.sdk.view.layout.RelativeLayoutWithMaxWidth;
import com.dorsalin.sdk.view.layout.RowFlexLayout;

public final class InAppMessageRichstyleDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final InAppCloseButtonView buttonClose;

    @NonNull
    public final RowFlexLayout buttonsContainer;

    @NonNull
    public final FrameLayoutWithoutOverflow inAppMessageDialogBackground;

    @NonNull
    public final InAppImageView inAppMessageDialogBackgroundImage;

    @NonNull
    public final LinearLayout inAppMessageDialogBody;

    @NonNull
    public final InAppImageView inAppMessageDialogBottomImage;

    @NonNull
    public final CardView inAppMessageDialogContainer;

    @NonNull
    public final ScrollView inAppMessageDialogContent;

    /**
     * Typed as plain View, so any view carrying this id is accepted and bind applies no cast to
     * it.
     */
    @NonNull
    public final View inAppMessageDialogSpacer;

    @NonNull
    public final InAppImageView inAppMessageDialogTopImage;

    @NonNull
    public final RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout inAppMessageDialogWindow;

    @NonNull
    public final InAppLabelView textViewBody;

    @NonNull
    public final InAppLabelView textViewTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked each looked-up
     * view.
     */
    private InAppMessageRichstyleDialogBinding(
            @NonNull RelativeLayout rootView,
            @NonNull InAppCloseButtonView buttonClose,
            @NonNull RowFlexLayout buttonsContainer,
            @NonNull FrameLayoutWithoutOverflow inAppMessageDialogBackground,
            @NonNull InAppImageView inAppMessageDialogBackgroundImage,
            @NonNull LinearLayout inAppMessageDialogBody,
            @NonNull InAppImageView inAppMessageDialogBottomImage,
            @NonNull CardView inAppMessageDialogContainer,
            @NonNull ScrollView inAppMessageDialogContent,
            @NonNull View inAppMessageDialogSpacer,
            @NonNull InAppImageView inAppMessageDialogTopImage,
            @NonNull RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter,
            @NonNull RelativeLayout inAppMessageDialogWindow,
            @NonNull InAppLabelView textViewBody,
            @NonNull InAppLabelView textViewTitle
    ) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonsContainer = buttonsContainer;
        this.inAppMessageDialogBackground = inAppMessageDialogBackground;
        this.inAppMessageDialogBackgroundImage = inAppMessageDialogBackgroundImage;
        this.inAppMessageDialogBody = inAppMessageDialogBody;
        this.inAppMessageDialogBottomImage = inAppMessageDialogBottomImage;
        this.inAppMessageDialogContainer = inAppMessageDialogContainer;
        this.inAppMessageDialogContent = inAppMessageDialogContent;
        this.inAppMessageDialogSpacer = inAppMessageDialogSpacer;
        this.inAppMessageDialogTopImage = inAppMessageDialogTopImage;
        this.inAppMessageDialogWidthLimiter = inAppMessageDialogWidthLimiter;
        this.inAppMessageDialogWindow = inAppMessageDialogWindow;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppMessageRichstyleDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppMessageRichstyleDialogBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the result is the layout root itself; a non-null
        // parent is used only to generate its layout params.
        View root = inflater.inflate(
                R.layout.in_app_message_richstyle_dialog, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppMessageRichstyleDialogBinding bind(@NonNull View rootView) {
        // Records the id of the lookup in progress, so the exception after the labeled block can
        // name the view that was not found.
        int id;
        // A break from any null check skips the return and falls through to the exception; there
        // is no partial binding.
        missingId: {
            id = R.id.buttonClose;
            // findChildViewById looks only beneath rootView, so the root's own id is never
            // matched; a view with this id but another class throws ClassCastException.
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

            id = R.id.inAppMessageDialogBackground;
            FrameLayoutWithoutOverflow inAppMessageDialogBackground =
                    (FrameLayoutWithoutOverflow) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogBackground == null) {
                break missingId;
            }

            id = R.id.inAppMessageDialogBackgroundImage;
            InAppImageView inAppMessageDialogBackgroundImage =
                    (InAppImageView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogBackgroundImage == null) {
                break missingId;
            }

            id = R.id.inAppMessageDialogBody;
            LinearLayout inAppMessageDialogBody =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogBody == null) {
                break missingId;
            }

            id = R.id.inAppMessageDialogBottomImage;
            InAppImageView inAppMessageDialogBottomImage =
                    (InAppImageView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogBottomImage == null) {
                break missingId;
            }

            // The card container is a separate view found by id, not the root; the root is the
            // window.
            id = R.id.inAppMessageDialogContainer;
            CardView inAppMessageDialogContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogContainer == null) {
                break missingId;
            }

            id = R.id.inAppMessageDialogContent;
            ScrollView inAppMessageDialogContent =
                    (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogContent == null) {
                break missingId;
            }

            id = R.id.inAppMessageDialogSpacer;
            // Unlike the other lookups, this one goes through
            // AccountScreenComposables.findChildViewById with the id as the first argument; its
            // result gets the same null check.
            View inAppMessageDialogSpacer = AccountScreenComposables.findChildViewById(id, rootView);
            if (inAppMessageDialogSpacer == null) {
                break missingId;
            }

            id = R.id.inAppMessageDialogTopImage;
            InAppImageView inAppMessageDialogTopImage =
                    (InAppImageView) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogTopImage == null) {
                break missingId;
            }

            id = R.id.inAppMessageDialogWidthLimiter;
            RelativeLayoutWithMaxWidth inAppMessageDialogWidthLimiter =
                    (RelativeLayoutWithMaxWidth) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogWidthLimiter == null) {
                break missingId;
            }

            // Cast from the root rather than looked up, since the child search would not find the
            // root; it sits between the width limiter and label lookups but does not affect them.
            RelativeLayout inAppMessageDialogWindow = (RelativeLayout) rootView;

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

            // Arguments follow the constructor's parameter order, not the lookup order, and
            // rootView is passed twice: as the root and again through inAppMessageDialogWindow.
            return new InAppMessageRichstyleDialogBinding((RelativeLayout) rootView, buttonClose, buttonsContainer,
                    inAppMessageDialogBackground, inAppMessageDialogBackgroundImage, inAppMessageDialogBody,
                    inAppMessageDialogBottomImage, inAppMessageDialogContainer, inAppMessageDialogContent,
                    inAppMessageDialogSpacer, inAppMessageDialogTopImage, inAppMessageDialogWidthLimiter,
                    inAppMessageDialogWindow, textViewBody, textViewTitle);
        }
        // For example, a layout without the bottom image breaks out at that check with id equal to
        // R.id.inAppMessageDialogBottomImage, and getResourceName turns it into the
        // package:id/inAppMessageDialogBottomImage form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
