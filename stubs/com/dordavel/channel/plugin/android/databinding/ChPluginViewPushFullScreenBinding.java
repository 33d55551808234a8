// Stands in for the view binding of Channel.io's layout ch_plugin_view_push_full_screen (res/layout),
// written by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView;
import io.channel.plugin.android.view.button.CancelButton;

/**
 * Where a generated view binding throws NullPointerException for a missing required view, this
 * stub leaves the field null; it has no public bind(View) either.
 */
public final class ChPluginViewPushFullScreenBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FullScreenPopupContentView chPopupFullScreenPopupContent;
    public final FrameLayout chButtonPopupClose;
    public final CancelButton chImageFullScreenPopupClose;

    private ChPluginViewPushFullScreenBinding(View root) {
        this.rootView = (FrameLayout) root;
        this.chPopupFullScreenPopupContent = root.findViewById(R.id.chPopupFullScreenPopupContent);
        this.chButtonPopupClose = root.findViewById(R.id.chButtonPopupClose);
        this.chImageFullScreenPopupClose = root.findViewById(R.id.chImageFullScreenPopupClose);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewPushFullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_view_push_full_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChPluginViewPushFullScreenBinding(root);
    }
}
