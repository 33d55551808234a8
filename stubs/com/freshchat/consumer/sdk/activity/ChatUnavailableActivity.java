// Stands in for Freshchat's ChatUnavailableActivity (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.freshchat.consumer.sdk.R;

/** The conversation screen of a chat service that is not available here: it says so. */
public class ChatUnavailableActivity extends Activity {
    public static final String EXTRA_SERVICE = "service";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        String service = getIntent().getStringExtra(EXTRA_SERVICE);
        message.setText(getString(R.string.chat_service_unavailable, service == null ? "Chat" : service));
        setContentView(message);
    }
}
