// Stands in for the view binding of Channel.io's layout ch_view_expandable_text_banner (res/layout), written by hand
// as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * A missing view leaves its field null here; a generated view binding throws NullPointerException
 * instead and also offers bind(View).
 */
public final class ChViewExpandableTextBannerBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final io.channel.plugin.android.feature.chat.view.ExpandableTextView chTextExpandableTextBanner;
    public final com.dordavel.channel.plugin.android.view.textview.ChTextView chButtonExpandableTextBanner;

    private ChViewExpandableTextBannerBinding(View root) {
        this.rootView = (android.widget.LinearLayout) root;
        this.chTextExpandableTextBanner = root.findViewById(R.id.chTextExpandableTextBanner);
        this.chButtonExpandableTextBanner = root.findViewById(R.id.chButtonExpandableTextBanner);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewExpandableTextBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_expandable_text_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChViewExpandableTextBannerBinding(root);
    }
}
