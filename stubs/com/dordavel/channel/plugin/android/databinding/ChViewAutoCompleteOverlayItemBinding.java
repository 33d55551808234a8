// Stands in for the view binding of Channel.io's layout ch_view_auto_complete_overlay_item
// (res/layout), written by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * bind(View) does no check, so a missing view ID yields a null field, where a generated view
 * binding's bind throws NullPointerException.
 */
public final class ChViewAutoCompleteOverlayItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView chTextAutoCompleteOverlayItemTitle;
    public final TextView chTextAutoCompleteOverlayItemDescription;

    private ChViewAutoCompleteOverlayItemBinding(LinearLayout rootView, TextView title, TextView description) {
        this.rootView = rootView;
        this.chTextAutoCompleteOverlayItemTitle = title;
        this.chTextAutoCompleteOverlayItemDescription = description;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewAutoCompleteOverlayItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_auto_complete_overlay_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewAutoCompleteOverlayItemBinding bind(View root) {
        return new ChViewAutoCompleteOverlayItemBinding((LinearLayout) root,
                root.findViewById(R.id.chTextAutoCompleteOverlayItemTitle),
                root.findViewById(R.id.chTextAutoCompleteOverlayItemDescription));
    }
}
