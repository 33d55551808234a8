// Stands in for the view binding of Channel.io's layout ch_plugin_view_push_bubble (res/layout),
// written by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.presentation.common.message.view.BubbleView;
import io.channel.plugin.android.presentation.common.message.view.FormView;

/**
 * Each child is looked up with a plain findViewById and no check, so a missing view ID leaves its
 * field null. A generated view binding throws NullPointerException for a missing required view
 * instead, and it also offers a public bind(View).
 */
public final class ChPluginViewPushBubbleBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout chRootBubblePopup;
    public final View chLayoutPopupGradient;
    public final FrameLayout chLayoutBubblePopupContainer;
    public final FrameLayout chCardBubblePopupContents;
    public final BubbleView chViewBubblePopup;
    public final FrameLayout chLayoutBubblePopupForm;
    public final FormView chFormBubblePopup;
    public final ImageView chButtonPopUpClose;

    private ChPluginViewPushBubbleBinding(View root) {
        this.rootView = (FrameLayout) root;
        this.chRootBubblePopup = (FrameLayout) root;
        this.chLayoutPopupGradient = root.findViewById(R.id.chLayoutPopupGradient);
        this.chLayoutBubblePopupContainer = root.findViewById(R.id.chLayoutBubblePopupContainer);
        this.chCardBubblePopupContents = root.findViewById(R.id.chCardBubblePopupContents);
        this.chViewBubblePopup = root.findViewById(R.id.chViewBubblePopup);
        this.chLayoutBubblePopupForm = root.findViewById(R.id.chLayoutBubblePopupForm);
        this.chFormBubblePopup = root.findViewById(R.id.chFormBubblePopup);
        this.chButtonPopUpClose = root.findViewById(R.id.chButtonPopUpClose);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewPushBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_view_push_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChPluginViewPushBubbleBinding(root);
    }
}
