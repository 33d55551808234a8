// Stands in for the view binding of Channel.io's layout ch_plugin_view_search (res/layout), written by hand
// as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * A missing view leaves the field null here; a generated view binding throws NullPointerException
 * instead, and also offers bind(View).
 */
public final class ChPluginViewSearchBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final com.dordavel.channel.plugin.android.view.text_field.ChSearchEditText chTextFieldViewSearchKeyword;

    private ChPluginViewSearchBinding(View root) {
        this.rootView = (android.widget.FrameLayout) root;
        this.chTextFieldViewSearchKeyword = root.findViewById(R.id.chTextFieldViewSearchKeyword);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_view_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChPluginViewSearchBinding(root);
    }
}
