/*
 * Binds the in_app_message_webview layout, whose RelativeLayout root holds a single
 * DorsalinWebView. inflate creates the layout unattached, adds it to a parent on request, and
 * passes the root to bind, which looks up the web view by id and throws if it is absent.
 */
package com.dorsalin.sdk.databinding;

import app.support.AccountScreenComposables;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorsalin.sdk.R;
import com.dorsalin.sdk.view.DorsalinWebView;

public final class InAppMessageWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under the resource id content_html, so the layout must use that id even though the
     * field name differs.
     */
    @NonNull
    public final DorsalinWebView contentHtml;

    /**
     * Private; instances come only from bind once the web view has been found.
     */
    private InAppMessageWebviewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull DorsalinWebView contentHtml
    ) {
        this.rootView = rootView;
        this.contentHtml = contentHtml;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InAppMessageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InAppMessageWebviewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the RelativeLayout root, not the parent, is the view that
        // bind receives.
        View root = inflater.inflate(
                R.layout.in_app_message_webview, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InAppMessageWebviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_html;
            DorsalinWebView contentHtml = (DorsalinWebView) ViewBindings.findChildViewById(rootView, id);
            if (contentHtml == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after the web view lookup succeeds; a root
            // of another type throws ClassCastException.
            return new InAppMessageWebviewBinding((RelativeLayout) rootView, contentHtml);
        }
        // Reached only when content_html is absent beneath the root; the message then ends with
        // that id's full resource name, in the package:id/content_html form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
