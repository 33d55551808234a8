// Stands in for the Zendesk messaging SDK's attachments indicator (the SDK is not served): the
// attachment icon with the count of picked attachments; only the members the input box files call.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class AttachmentsIndicator extends FrameLayout {
    /** The attachment icon. */
    public final ImageView a;
    /** The icon's tint. */
    public final int e;

    private final TextView counter;
    private final View bottomBorder;
    private int attachmentsCount;

    public AttachmentsIndicator(Context context) {
        this(context, null);
    }

    public AttachmentsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        e = Color.DKGRAY;
        a = new ImageView(context);
        addView(a);
        counter = new TextView(context);
        counter.setVisibility(View.GONE);
        addView(counter);
        bottomBorder = new View(context);
        bottomBorder.setVisibility(View.GONE);
        addView(bottomBorder);
    }

    public int getAttachmentsCount() {
        return attachmentsCount;
    }

    public void setAttachmentsCount(int count) {
        attachmentsCount = count;
        counter.setText(String.valueOf(count));
    }

    public void setCounterVisible(boolean visible) {
        counter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomBorderVisible(boolean visible) {
        bottomBorder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
