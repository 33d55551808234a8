/*
 * Binds the in_app_message_slide_in layout: a CoordinatorLayout root holding a LinearLayout
 * container, two action buttons, an image and title and body texts. inflate builds the layout
 * detached, optionally adds it to a parent, and passes the root to bind. bind finds each of the
 * six child views by id in a fixed order and throws on the first absent one, so a returned binding
 * always has every field set.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.InAppMessageSlideInImageView;

public final class InAppMessageSlideInBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button buttonAction1;

    @NonNull
    public final Button buttonAction2;

    @NonNull
    public final InAppMessageSlideInImageView imageViewImage;

    @NonNull
    public final LinearLayout inAppMessageSlideInContainer;

    @NonNull
    public final TextView textViewBody;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private; bind is the only caller and calls it only after every lookup has returned a view.
     */
    private InAppMessageSlideInBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button buttonAction1,
            @NonNull Button buttonAction2,
            @NonNull InAppMessageSlideInImageView imageViewImage,
            @NonNull LinearLayout inAppMessageSlideInContainer,
            @NonNull TextView textViewBody,
            @NonNull TextView textViewTitle
    ) {
        this.rootView = rootView;
        this.buttonAction1 = buttonAction1;
        this.buttonAction2 = buttonAction2;
        this.imageViewImage = imageViewImage;
        this.inAppMessageSlideInContainer = inAppMessageSlideInContainer;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppMessageSlideInBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no attachment and no parent-generated layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppMessageSlideInBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the slide-in root, not the parent, is returned and bound.
        View root = inflater.inflate(
                R.layout.in_app_message_slide_in, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppMessageSlideInBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup, so the exception can name the one that was not
        // found.
        int id;
        missingId: {
            id = R.id.buttonAction1;
            // findChildViewById searches beneath rootView, so the root's own id is never matched;
            // a wrong view class throws ClassCastException instead.
            Button buttonAction1 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction1 == null) {
                break missingId;
            }

            id = R.id.buttonAction2;
            Button buttonAction2 = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonAction2 == null) {
                break missingId;
            }

            id = R.id.imageViewImage;
            InAppMessageSlideInImageView imageViewImage =
                    (InAppMessageSlideInImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewImage == null) {
                break missingId;
            }

            id = R.id.inAppMessageSlideInContainer;
            LinearLayout inAppMessageSlideInContainer =
                    (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inAppMessageSlideInContainer == null) {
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

            // The CoordinatorLayout cast on the root comes only after all six lookups have
            // succeeded.
            return new InAppMessageSlideInBinding((CoordinatorLayout) rootView, buttonAction1, buttonAction2,
                    imageViewImage, inAppMessageSlideInContainer, textViewBody, textViewTitle);
        }
        // For example, without buttonAction2 the break leaves id at R.id.buttonAction2, and the
        // message ends with its package:id/buttonAction2 resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
