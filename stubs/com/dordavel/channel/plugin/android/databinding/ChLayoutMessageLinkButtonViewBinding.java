// Stands in for the view binding of Channel.io's layout ch_layout_message_link_button_view
// (res/layout), written by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

/**
 * Builds the binding through bind, both after inflating ch_layout_message_link_button_view and for
 * an existing root; bind leaves a missing view null, where generated bindings throw
 * NullPointerException.
 */
public final class ChLayoutMessageLinkButtonViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout chLayoutMessageLinkButtonContent;
    public final ChTextView chTextMessageLinkButton;

    private ChLayoutMessageLinkButtonViewBinding(FrameLayout rootView, FrameLayout content, ChTextView text) {
        this.rootView = rootView;
        this.chLayoutMessageLinkButtonContent = content;
        this.chTextMessageLinkButton = text;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChLayoutMessageLinkButtonViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_layout_message_link_button_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChLayoutMessageLinkButtonViewBinding bind(View root) {
        return new ChLayoutMessageLinkButtonViewBinding((FrameLayout) root,
                root.findViewById(R.id.chLayoutMessageLinkButtonContent),
                root.findViewById(R.id.chTextMessageLinkButton));
    }
}
