// Stands in for the view binding of Channel.io's layout ch_plugin_view_fullscreen_error (res/layout), written by hand
// as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * Inflates ch_plugin_view_fullscreen_error and finds its error view and close button; a missing
 * view stays null, where generated bindings throw NullPointerException.
 */
public final class ChPluginViewFullscreenErrorBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final io.channel.plugin.android.view.error.ChannelErrorView chErrorFullScreen;
    public final android.widget.ImageView chButtonErrorFullScreenClose;

    private ChPluginViewFullscreenErrorBinding(View root) {
        this.rootView = (android.widget.FrameLayout) root;
        this.chErrorFullScreen = root.findViewById(R.id.chErrorFullScreen);
        this.chButtonErrorFullScreenClose = root.findViewById(R.id.chButtonErrorFullScreenClose);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewFullscreenErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_view_fullscreen_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChPluginViewFullscreenErrorBinding(root);
    }
}
