// Stands in for the view binding of Channel.io's layout ch_view_chat_title (res/layout), written by
// hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.avatar.AvatarView;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.view.ChLoadingBox;

/**
 * Each lookup here is an unchecked findViewById, so a missing view ID gives a null field. A
 * generated view binding throws NullPointerException for a missing required view instead, and it
 * also has a public bind(View).
 */
public final class ChViewChatTitleBinding implements ViewBinding {
    private final ChLoadingBox rootView;
    public final FrameLayout chLayoutChatTitleAvatar;
    public final FrameLayout chLayoutChatTitleSingleAvatar;
    public final AvatarView chAvatarChatTitleSingleAvatar;
    public final FrameLayout chLayoutChatTitleDoubleAvatar;
    public final AvatarView chAvatarChatTitleTopAvatar;
    public final AvatarView chAvatarChatTitleBottomAvatar;
    public final ChTextView chTextChatTitleTitle;
    public final ImageView chImageChatTitleAi;
    public final ChTextView chTextChatTitleOperationTime;

    private ChViewChatTitleBinding(View root) {
        this.rootView = (ChLoadingBox) root;
        this.chLayoutChatTitleAvatar = root.findViewById(R.id.chLayoutChatTitleAvatar);
        this.chLayoutChatTitleSingleAvatar = root.findViewById(R.id.chLayoutChatTitleSingleAvatar);
        this.chAvatarChatTitleSingleAvatar = root.findViewById(R.id.chAvatarChatTitleSingleAvatar);
        this.chLayoutChatTitleDoubleAvatar = root.findViewById(R.id.chLayoutChatTitleDoubleAvatar);
        this.chAvatarChatTitleTopAvatar = root.findViewById(R.id.chAvatarChatTitleTopAvatar);
        this.chAvatarChatTitleBottomAvatar = root.findViewById(R.id.chAvatarChatTitleBottomAvatar);
        this.chTextChatTitleTitle = root.findViewById(R.id.chTextChatTitleTitle);
        this.chImageChatTitleAi = root.findViewById(R.id.chImageChatTitleAi);
        this.chTextChatTitleOperationTime = root.findViewById(R.id.chTextChatTitleOperationTime);
    }

    @Override
    public ChLoadingBox getRoot() {
        return rootView;
    }

    public static ChViewChatTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_chat_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChViewChatTitleBinding(root);
    }
}
