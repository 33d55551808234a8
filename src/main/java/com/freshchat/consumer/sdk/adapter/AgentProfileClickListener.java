/*
 * Handles a tap on an agent profile view in a conversation. For agent messages it looks up the
 * participant by the message's alias and records the click for the session. When the SDK instance
 * has a redirection URI configured, it also opens that URI with the agent's details attached as
 * intent extras.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.beans.Participant;
import com.freshchat.consumer.sdk.util.LogWriter;
import com.freshchat.consumer.sdk.util.SessionUtils;

class AgentProfileClickListener implements View.OnClickListener {

    final ConversationAdapter adapter;
    final Message message;

    public AgentProfileClickListener(ConversationAdapter adapter, Message message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // user type 2: message sent by an agent
        if (message != null && message.getMessageUserType() == 2) {
            // The lookup yields null when no participant matches the alias, and the tap then does
            // nothing at all.
            Participant participant = ConversationAdapter.findParticipant(adapter, message.getMessageUserAlias());
            if (participant != null) {
                // The click is recorded before the URI is checked, so it is recorded even when no
                // redirection is configured.
                SessionUtils.recordAgentProfileClick(ConversationAdapter.getContext(adapter), participant.getAlias(), participant.getFirstName(),
                        participant.getLastName(), participant.getEmail());
                String uri = Freshchat.getInstance(ConversationAdapter.getContext(adapter)).getAgentProfileClickRedirectionUri();
                // A null or empty URI means no redirection is set up, so the recording above is
                // the only effect.
                if (!TextUtils.isEmpty(uri)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    // The receiving activity reads the agent's alias, first name, last name and
                    // email from these fixed extra keys.
                    intent.putExtra("FCAgentId", participant.getAlias());
                    intent.putExtra("FCAgentFirstName", participant.getFirstName());
                    intent.putExtra("FCAgentLastName", participant.getLastName());
                    intent.putExtra("FCAgentEmail", participant.getEmail());
                    // Checking resolveActivity first matters because startActivity throws
                    // ActivityNotFoundException when no app handles the URI; the miss is logged
                    // instead.
                    if (intent.resolveActivity(ConversationAdapter.getContext(adapter).getPackageManager()) != null) {
                        ConversationAdapter.getContext(adapter).startActivity(intent);
                    } else {
                        LogWriter.log(ConversationAdapter.TAG, "No activity found to handle the intent");
                    }
                }
            }
        }
    }
}
