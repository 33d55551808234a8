// Stands in for the Zendesk messaging SDK's input box view (the SDK is not served): the text field
// in its container, with the project's focus listener; only the members the input box files call.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import messaging.inputbox.internal.InputBoxFocusListener;
import zendesk.classic.messaging.R;

public class InputBox extends FrameLayout {
    /** The container around the text field; its background follows the field's focus. */
    public final LinearLayout a;
    /** The text field. */
    public final EditText b;

    public InputBox(Context context) {
        this(context, null);
    }

    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new LinearLayout(context);
        a.setBackgroundResource(R.drawable.zui_background_input_container);
        b = new EditText(context);
        a.addView(b, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        b.setOnFocusChangeListener(new InputBoxFocusListener(this));
    }
}
