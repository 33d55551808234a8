// Stands in for Channel.io's base activity: themed for the plugin, it shows a layout through
// init and hands its creation to onCreate(), finishing when that says there is nothing to show.
package com.dordavel.channel.plugin.android.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.ClipboardUtils;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.ChannelPluginTheme);
        super.onCreate(savedInstanceState);
        ClipboardUtils.attach(getApplicationContext());
        if (!onCreate()) {
            finish();
        }
    }

    /** Builds the screen; false when there is nothing to show. */
    protected abstract boolean onCreate();

    protected void init(int layoutResId) {
        setContentView(layoutResId);
    }
}
