// Stands in for the view binding of Channel.io's layout ch_view_bubble (res/layout), written by
// hand as no binding generator runs here.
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
import com.dordavel.channel.plugin.android.view.textview.TextBlocksView;

/**
 * Every child comes from an unchecked findViewById, so a view ID absent from the inflated layout
 * leaves its field null. A generated view binding throws NullPointerException for a missing
 * required view instead, and it also has a public bind(View).
 */
public final class ChViewBubbleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout chViewBubbleMedia;
    public final ImageView chImageBubbleMedia;
    public final ImageView chIconBubbleMediaVideo;
    public final ImageView chIconBubbleMediaYoutube;
    public final AvatarView chAvatarBubble;
    public final TextView chTextBubbleName;
    public final ImageView chImageBubbleAi;
    public final TextView chTextBubbleTime;
    public final FrameLayout chLayoutBubbleBadge;
    public final View chBadgeBubbleUnread;
    public final TextView chBadgeBubbleAlert;
    public final LinearLayout chLayoutBubbleContent;
    public final TextBlocksView chViewBubbleMessage;
    public final TextView chTextBubbleWebPageLink;
    public final TextView chTextBubbleFileName;
    public final LinearLayout chLayoutBubbleLinkButtons;

    private ChViewBubbleBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.chViewBubbleMedia = root.findViewById(R.id.chViewBubbleMedia);
        this.chImageBubbleMedia = root.findViewById(R.id.chImageBubbleMedia);
        this.chIconBubbleMediaVideo = root.findViewById(R.id.chIconBubbleMediaVideo);
        this.chIconBubbleMediaYoutube = root.findViewById(R.id.chIconBubbleMediaYoutube);
        this.chAvatarBubble = root.findViewById(R.id.chAvatarBubble);
        this.chTextBubbleName = root.findViewById(R.id.chTextBubbleName);
        this.chImageBubbleAi = root.findViewById(R.id.chImageBubbleAi);
        this.chTextBubbleTime = root.findViewById(R.id.chTextBubbleTime);
        this.chLayoutBubbleBadge = root.findViewById(R.id.chLayoutBubbleBadge);
        this.chBadgeBubbleUnread = root.findViewById(R.id.chBadgeBubbleUnread);
        this.chBadgeBubbleAlert = root.findViewById(R.id.chBadgeBubbleAlert);
        this.chLayoutBubbleContent = root.findViewById(R.id.chLayoutBubbleContent);
        this.chViewBubbleMessage = root.findViewById(R.id.chViewBubbleMessage);
        this.chTextBubbleWebPageLink = root.findViewById(R.id.chTextBubbleWebPageLink);
        this.chTextBubbleFileName = root.findViewById(R.id.chTextBubbleFileName);
        this.chLayoutBubbleLinkButtons = root.findViewById(R.id.chLayoutBubbleLinkButtons);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewBubbleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChViewBubbleBinding(root);
    }
}
