// Stands in for Freshchat's AuthAction (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** Lets a tap on a link in a card's description click it, while other touches pass to the card. */
final class AuthAction implements View.OnTouchListener {
    private final Spannable text;

    AuthAction(Spannable text) {
        this.text = text;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || !(v instanceof TextView)) {
            return event.getAction() == MotionEvent.ACTION_DOWN && linkAt((TextView) v, event) != null;
        }
        ClickableSpan link = linkAt((TextView) v, event);
        if (link == null) {
            return false;
        }
        link.onClick(v);
        return true;
    }

    private ClickableSpan linkAt(TextView view, MotionEvent event) {
        Layout layout = view.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - view.getTotalPaddingLeft() + view.getScrollX();
        int y = (int) event.getY() - view.getTotalPaddingTop() + view.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] links = text.getSpans(offset, offset, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
