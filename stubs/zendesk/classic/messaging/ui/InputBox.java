// Stands in for the Zendesk messaging SDK's input box view (the SDK is not served): the text field
// in its container, with the project's focus listener, the attachments indicator and the send
// button; only the members the input box files call.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import messaging.inputbox.internal.InputBoxCallbacks;
import messaging.inputbox.internal.InputBoxFocusListener;
import zendesk.classic.messaging.R;

public class InputBox extends FrameLayout {
    /** The container around the text field; its background follows the field's focus. */
    public final LinearLayout a;
    /** The text field. */
    public final EditText b;
    /** The attachments indicator. */
    public final AttachmentsIndicator c;
    /** What a send calls; none until the screen sets it. */
    public InputBoxCallbacks e;
    /** A watcher the screen adds to the field. */
    public TextWatcher f;
    /** The screen's listener for the attachments indicator. */
    public View.OnClickListener g;
    /** Listeners told of each send. */
    public final List<View.OnClickListener> h = new ArrayList<>();

    private final ImageButton sendButton;

    public InputBox(Context context) {
        this(context, null);
    }

    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new LinearLayout(context);
        a.setBackgroundResource(R.drawable.zui_background_input_container);
        b = new EditText(context);
        c = new AttachmentsIndicator(context);
        a.addView(c);
        a.addView(b, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new ImageButton(context);
        sendButton.setEnabled(false);
        a.addView(sendButton);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        b.setOnFocusChangeListener(new InputBoxFocusListener(this));
    }

    /** Enables or disables the send button. */
    public void c(boolean enabled) {
        sendButton.setEnabled(enabled);
    }
}
