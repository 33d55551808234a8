// Stands in for the Zendesk messaging SDK's click listener of the connection status bar's retry
// button (the SDK is not served; the minified build shares it among several listeners by kind).
// A retry asks the chat service to reconnect; the service isn't here, so the click does nothing.
package app.ui;

import android.view.View;

public final class DispatchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
