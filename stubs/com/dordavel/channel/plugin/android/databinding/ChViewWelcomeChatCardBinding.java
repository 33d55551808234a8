// Stands in for the view binding of Channel.io's layout ch_view_welcome_chat_card (res/layout),
// written by hand as no binding generator runs here.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView;
import io.channel.plugin.android.presentation.common.message.view.WelcomeMessageView;
import io.channel.plugin.android.view.button.NewChatButton;

/**
 * A missing view ID leaves its field null in this stub, because the lookups are unchecked. A
 * generated view binding throws NullPointerException for a missing required view and also has
 * bind(View).
 */
public final class ChViewWelcomeChatCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout chLayoutWelcomeCardMessage;
    public final WelcomeMessageView chViewWelcomeChat;
    public final ManagerWorkingStateView chViewWelcomeChatManagerWorkingState;
    public final NewChatButton chButtonWelcomeCardNewChat;

    private ChViewWelcomeChatCardBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.chLayoutWelcomeCardMessage = root.findViewById(R.id.chLayoutWelcomeCardMessage);
        this.chViewWelcomeChat = root.findViewById(R.id.chViewWelcomeChat);
        this.chViewWelcomeChatManagerWorkingState = root.findViewById(R.id.chViewWelcomeChatManagerWorkingState);
        this.chButtonWelcomeCardNewChat = root.findViewById(R.id.chButtonWelcomeCardNewChat);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewWelcomeChatCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_view_welcome_chat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChViewWelcomeChatCardBinding(root);
    }
}
