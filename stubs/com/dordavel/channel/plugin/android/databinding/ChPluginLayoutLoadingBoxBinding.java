// Stands in for the view binding of Channel.io's layout ch_plugin_layout_loading_box (res/layout), written by hand
// as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * Looks up the root, content, progress and error frames and the default error view of the inflated
 * ch_plugin_layout_loading_box; a missing one stays null, where generated bindings throw
 * NullPointerException.
 */
public final class ChPluginLayoutLoadingBoxBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout chRootLoadingBox;
    public final android.widget.FrameLayout chLayoutLoadingBoxContent;
    public final android.widget.FrameLayout chLayoutLoadingBoxProgress;
    public final android.widget.FrameLayout chLayoutLoadingBoxError;
    public final io.channel.plugin.android.view.error.ChannelErrorView chErrorLoadingBoxDefault;

    private ChPluginLayoutLoadingBoxBinding(View root) {
        this.rootView = (android.widget.FrameLayout) root;
        this.chRootLoadingBox = root.findViewById(R.id.chRootLoadingBox);
        this.chLayoutLoadingBoxContent = root.findViewById(R.id.chLayoutLoadingBoxContent);
        this.chLayoutLoadingBoxProgress = root.findViewById(R.id.chLayoutLoadingBoxProgress);
        this.chLayoutLoadingBoxError = root.findViewById(R.id.chLayoutLoadingBoxError);
        this.chErrorLoadingBoxDefault = root.findViewById(R.id.chErrorLoadingBoxDefault);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginLayoutLoadingBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_layout_loading_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChPluginLayoutLoadingBoxBinding(root);
    }
}
