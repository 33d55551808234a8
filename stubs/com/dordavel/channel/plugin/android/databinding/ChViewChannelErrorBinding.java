// Stands in for the view binding of Channel.io's layout ch_view_channel_error (res/layout), written
// by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.avatar.AvatarView;

/**
 * A view ID absent from the layout leaves its field null in this stub. A generated view binding
 * throws NullPointerException for a missing required view and also has bind(View).
 */
public final class ChViewChannelErrorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView chImageChannelError;
    public final AvatarView chAvatarChannelError;
    public final TextView chTextChannelErrorTitle;
    public final TextView chTextChannelErrorDescription;
    public final Button chButtonChannelErrorRefresh;
    public final Button chButtonChannelErrorStatus;

    private ChViewChannelErrorBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.chImageChannelError = root.findViewById(R.id.chImageChannelError);
        this.chAvatarChannelError = root.findViewById(R.id.chAvatarChannelError);
        this.chTextChannelErrorTitle = root.findViewById(R.id.chTextChannelErrorTitle);
        this.chTextChannelErrorDescription = root.findViewById(R.id.chTextChannelErrorDescription);
        this.chButtonChannelErrorRefresh = root.findViewById(R.id.chButtonChannelErrorRefresh);
        this.chButtonChannelErrorStatus = root.findViewById(R.id.chButtonChannelErrorStatus);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewChannelErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_channel_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChViewChannelErrorBinding(root);
    }
}
