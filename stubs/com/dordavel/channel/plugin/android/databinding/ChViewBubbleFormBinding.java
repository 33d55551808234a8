// Stands in for the view binding of Channel.io's layout ch_view_bubble_form (res/layout), written by
// hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChImageView;

/**
 * The child lookups are unchecked, so a missing view ID gives a null field. A generated view
 * binding throws NullPointerException instead and also offers a public bind(View).
 */
public final class ChViewBubbleFormBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ChCardView chCardBubbleForm;
    public final ChImageView chImageBubbleForm;
    public final TextView chTextBubbleFormTitle;
    public final TextView chTextBubbleFormDescription;
    public final View chLayoutBubbleFormBadge;
    public final View chBadgeBubbleFormUnread;
    public final TextView chBadgeBubbleFormAlert;

    private ChViewBubbleFormBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.chCardBubbleForm = root.findViewById(R.id.chCardBubbleForm);
        this.chImageBubbleForm = root.findViewById(R.id.chImageBubbleForm);
        this.chTextBubbleFormTitle = root.findViewById(R.id.chTextBubbleFormTitle);
        this.chTextBubbleFormDescription = root.findViewById(R.id.chTextBubbleFormDescription);
        this.chLayoutBubbleFormBadge = root.findViewById(R.id.chLayoutBubbleFormBadge);
        this.chBadgeBubbleFormUnread = root.findViewById(R.id.chBadgeBubbleFormUnread);
        this.chBadgeBubbleFormAlert = root.findViewById(R.id.chBadgeBubbleFormAlert);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewBubbleFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_bubble_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChViewBubbleFormBinding(root);
    }
}
