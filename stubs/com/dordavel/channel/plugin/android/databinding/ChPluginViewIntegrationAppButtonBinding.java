// Stands in for the view binding of Channel.io's layout ch_plugin_view_integration_app_button
// (res/layout), written by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * Where a generated view binding throws NullPointerException for a missing required view, this
 * stub leaves the field null; it also lacks the public bind(View).
 */
public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView chImageIntegrationMessengerApp;
    public final ImageView chImageIntegrationAnotherApp;
    public final TextView chTextIntegrationAppName;

    private ChPluginViewIntegrationAppButtonBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.chImageIntegrationMessengerApp = root.findViewById(R.id.chImageIntegrationMessengerApp);
        this.chImageIntegrationAnotherApp = root.findViewById(R.id.chImageIntegrationAnotherApp);
        this.chTextIntegrationAppName = root.findViewById(R.id.chTextIntegrationAppName);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewIntegrationAppButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChPluginViewIntegrationAppButtonBinding(root);
    }
}
