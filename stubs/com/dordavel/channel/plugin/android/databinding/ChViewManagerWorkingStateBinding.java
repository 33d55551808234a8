// Stands in for the view binding of Channel.io's layout ch_view_manager_working_state (res/layout),
// written by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.avatar.AvatarView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.base.ChImageView;

/**
 * All child fields come from unchecked findViewById calls, so a view ID absent from the inflated
 * layout leaves its field null until something uses it. A generated view binding throws
 * NullPointerException for a missing required view at binding time, and it also offers a public
 * bind(View).
 */
public final class ChViewManagerWorkingStateBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout chLayoutInOperation;
    public final ChImageView chIconInOperationState;
    public final LinearLayout chLayoutManagerAvatars;
    public final FrameLayout chBackgroundManagerWorkingStateFirst;
    public final AvatarView chAvatarManagerWorkingStateFirst;
    public final FrameLayout chBackgroundManagerWorkingStateSecond;
    public final AvatarView chAvatarManagerWorkingStateSecond;
    public final FrameLayout chBackgroundManagerWorkingStateThird;
    public final AvatarView chAvatarManagerWorkingStateThird;
    public final ChTextView chTextExpectedResponseDelay;
    public final LinearLayout chLayoutOutOfOperation;
    public final ImageView chIconOutOfOperationState;
    public final TextView chTextOutOfOperationState;

    private ChViewManagerWorkingStateBinding(View root) {
        this.rootView = (FrameLayout) root;
        this.chLayoutInOperation = root.findViewById(R.id.chLayoutInOperation);
        this.chIconInOperationState = root.findViewById(R.id.chIconInOperationState);
        this.chLayoutManagerAvatars = root.findViewById(R.id.chLayoutManagerAvatars);
        this.chBackgroundManagerWorkingStateFirst = root.findViewById(R.id.chBackgroundManagerWorkingStateFirst);
        this.chAvatarManagerWorkingStateFirst = root.findViewById(R.id.chAvatarManagerWorkingStateFirst);
        this.chBackgroundManagerWorkingStateSecond = root.findViewById(R.id.chBackgroundManagerWorkingStateSecond);
        this.chAvatarManagerWorkingStateSecond = root.findViewById(R.id.chAvatarManagerWorkingStateSecond);
        this.chBackgroundManagerWorkingStateThird = root.findViewById(R.id.chBackgroundManagerWorkingStateThird);
        this.chAvatarManagerWorkingStateThird = root.findViewById(R.id.chAvatarManagerWorkingStateThird);
        this.chTextExpectedResponseDelay = root.findViewById(R.id.chTextExpectedResponseDelay);
        this.chLayoutOutOfOperation = root.findViewById(R.id.chLayoutOutOfOperation);
        this.chIconOutOfOperationState = root.findViewById(R.id.chIconOutOfOperationState);
        this.chTextOutOfOperationState = root.findViewById(R.id.chTextOutOfOperationState);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChViewManagerWorkingStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_manager_working_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChViewManagerWorkingStateBinding(root);
    }
}
