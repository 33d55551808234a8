// Stands in for Freshchat's Freshchat (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;

import com.freshchat.consumer.sdk.activity.ChatUnavailableActivity;

/**
 * The Freshchat service itself is not available here: init keeps the configuration, the user is
 * kept locally, and showConversations opens a screen that says so. Nothing is sent anywhere.
 */
public class Freshchat {
    private static Freshchat instance;

    private FreshchatConfig config;
    private FreshchatUser user = new FreshchatUser();

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public Freshchat setUser(FreshchatUser user) {
        this.user = user;
        return this;
    }

    public static void resetUser(Context context) {
        getInstance(context).user = new FreshchatUser();
    }

    public static void showConversations(Context context) {
        Intent intent = new Intent(context, ChatUnavailableActivity.class)
                .putExtra(ChatUnavailableActivity.EXTRA_SERVICE, "Freshchat");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** No agent profile link is configured without the service. */
    public String getAgentProfileClickRedirectionUri() {
        return null;
    }
}
