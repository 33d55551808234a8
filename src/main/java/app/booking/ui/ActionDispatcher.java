package app.booking.ui;

import android.app.Activity;

import app.homepage.PageViewModel;

import com.dorravex.model.config.ChatConfig;
import com.dorravex.model.config.ZendeskConfig;

import helpdesk.ZendeskSetup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zendesk.chat.ChatEngine;
import zendesk.classic.messaging.MessagingActivity;
import zendesk.support.requestlist.RequestListActivity;

/**
 * Click handler of the homepage chat button that ChatButtonContent shows for a Zendesk chat config
 * (kind 26, the only kind its caller builds): opens Zendesk as the app's chat link does
 * (LinkActionHandler): messaging when the config holds an account key, else the support request
 * list; nothing while the SDK is not set up.
 */
public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Activity activity;
    public final PageViewModel viewModel;

    public ActionDispatcher(int kind, Activity activity, PageViewModel viewModel) {
        this.kind = kind;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ChatConfig chatConfig = this.viewModel.vennConfig.getInfoConfig().getChatConfig();
        ZendeskConfig zendeskConfig = chatConfig != null ? chatConfig.getZendeskConfig() : null;
        String zendeskAccountKey = zendeskConfig != null ? zendeskConfig.getZendeskAccountKey() : null;
        if (zendeskAccountKey != null) {
            if (ZendeskSetup.isInitialized()) {
                MessagingActivity.builder().withEngines(ChatEngine.engine()).show(this.activity.getApplicationContext());
            }
        } else if (ZendeskSetup.isInitialized()) {
            RequestListActivity.builder().show(this.activity);
        }
        return Unit.INSTANCE;
    }
}
