// Stands in for the Zendesk messaging SDK's conversation view (the SDK is not served): the layout
// the connection status bar's show transition runs in, and the duration of its animations. Only
// the members the input box files call.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MessagingView extends FrameLayout {
    /** How long the connection status bar takes to slide in or out, in milliseconds. */
    public static final long C = 300L;

    public MessagingView(Context context) {
        this(context, null);
    }

    public MessagingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
