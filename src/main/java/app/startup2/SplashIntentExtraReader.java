/*
 * Reads one string extra from the activity's launch Intent: kind 0 reads "deeplink" and any other
 * kind reads "ANALYTICS_EVENT_EXTRA".
 */
package app.startup2;

import android.content.Intent;
import android.os.BaseBundle;

import com.dorravex.android.ui.SplashActivity;

import kotlin.jvm.functions.Function0;

public final class SplashIntentExtraReader implements Function0 {
    public final int kind;
    public final SplashActivity activity;

    public SplashIntentExtraReader(SplashActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SplashActivity receiver = this.activity;
        switch (this.kind) {
            case 0:
                Intent intent = receiver.getIntent();
                BaseBundle extras;
                // A null Intent, or an Intent with no extras, yields null instead of throwing.
                Object value = (intent == null || (extras = intent.getExtras()) == null) ? null : extras.get("deeplink");
                // A non-string value stored under the key is dropped, so callers get either a
                // String or null.
                return value instanceof String ? value : null;
            default:
                Intent intent2 = receiver.getIntent();
                BaseBundle extras2;
                Object value2 = (intent2 == null || (extras2 = intent2.getExtras()) == null) ? null : extras2.get("ANALYTICS_EVENT_EXTRA");
                return value2 instanceof String ? value2 : null;
        }
    }
}
