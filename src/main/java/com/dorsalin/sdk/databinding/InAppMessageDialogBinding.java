/*
 * Binds the views of the in_app_message_dialog layout to typed final fields, so callers reach the
 * buttons, image, texts and layouts without doing their own lookups. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, and hand the root to bind, the
 * single place where every child id is resolved. bind either returns a fully populated instance or
 * throws, so a constructed binding always holds all of its views. The root is also the container:
 * getRoot and inAppMessageDialogContainer return the same ConstraintLayout.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageDialogImageView;

public final class InAppMessageDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAction1;

    @NonNull
    public final Button buttonAction2;

    @NonNull
    public final Button buttonClose;

    @NonNull
    public final Space buttonSpace;

    @NonNull
    public final InAppMessageDialogImageView imageViewImage;

    @NonNull
    public final ConstraintLayout inAppMessageDialogContainer;

    /**
     * Unlike the container, this one is found by id beneath the root, so it is a different view
     * from rootView.
     */
    @NonNull
    public final ConstraintLayout inAppMessageDialogRoot;

    @NonNull
    public final LinearLayout linearLayoutBackground;

    @NonNull
    public final TextView textViewBody;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private, so instances come only from bind after it has checked that each view is present.
     */
    private InAppMessageDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonAction1,
            @NonNull Button buttonAction2,
            @NonNull Button buttonClose,
            @NonNull Space buttonSpace,
            @NonNull InAppMessageDialogImageView imageViewImage,
            @NonNull ConstraintLayout inAppMessageDialogContainer,
            @NonNull ConstraintLayout inAppMessageDialogRoot,
            @NonNull LinearLayout linearLayoutBackground,
            @NonNull TextView textViewBody,
            @NonNull TextView textViewTitle
    ) {
        this.rootView = rootView;
        this.buttonAction1 = buttonAction1;
        this.buttonAction2 = buttonAction2;
        this.buttonClose = buttonClose;
        this.buttonSpace = buttonSpace;
        this.imageViewImage = imageViewImage;
        this.inAppMessageDialogContainer = inAppMessageDialogContainer;
        this.inAppMessageDialogRoot = inAppMessageDialogRoot;
        this.linearLayoutBackground = linearLayoutBackground;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is not attached and gets no layout params generated
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppMessageDialogBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned View is the layout
        // root and not the parent; passing the parent still lets the inflater build layout params
        // for it.
        View root = inflater.inflate(
                R.layout.in_app_message_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppMessageDialogBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break out of the labeled block the
        // exception names the first id that was not found.
        int id;
        // Every lookup breaks out of this block on null; the return at its end is the only way to
        // succeed.
        missingId: {
            id = R.id.buttonAction1;
            // findChildViewById searches the views beneath rootView, not rootView itself. A view
            // with the right id but another class fails the cast with ClassCastException instead
            // of the missing-view exception.
            Button buttonAction1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction1 == null) {
                break missingId;
            }

            id = R.id.buttonAction2;
            Button buttonAction2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction2 == null) {
                break missingId;
            }

            id = R.id.buttonClose;
            Button buttonClose = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.buttonSpace;
            Space buttonSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (buttonSpace == null) {
                break missingId;
            }

            id = R.id.imageViewImage;
            InAppMessageDialogImageView imageViewImage =
                    (InAppMessageDialogImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewImage == null) {
                break missingId;
            }

            // Taken by casting the root instead of by id, because the child search would never
            // match the root itself; the cast happens before the later lookups run.
            ConstraintLayout inAppMessageDialogContainer = (ConstraintLayout) rootView;

            id = R.id.inAppMessageDialogRoot;
            ConstraintLayout inAppMessageDialogRoot =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageDialogRoot == null) {
                break missingId;
            }

            id = R.id.linearLayoutBackground;
            LinearLayout linearLayoutBackground =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBackground == null) {
                break missingId;
            }

            id = R.id.textViewBody;
            TextView textViewBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBody == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as inAppMessageDialogContainer.
            return new InAppMessageDialogBinding((ConstraintLayout) rootView, buttonAction1, buttonAction2,
                    buttonClose, buttonSpace, imageViewImage, inAppMessageDialogContainer, inAppMessageDialogRoot,
                    linearLayoutBackground, textViewBody, textViewTitle);
        }
        // For example, if textViewBody is absent, every earlier lookup has succeeded, id still
        // holds R.id.textViewBody, and the message ends with its full resource name in
        // getResourceName's package:id/textViewBody form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
