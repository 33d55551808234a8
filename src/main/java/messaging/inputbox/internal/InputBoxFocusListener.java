/*
 * Swaps the background of inputBox.a between the selected and plain input-container drawables as
 * the watched view gains and loses focus.
 */
package messaging.inputbox.internal;

import android.view.View;

import zendesk.classic.messaging.R;
import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxFocusListener implements View.OnFocusChangeListener {
    public final InputBox inputBox;

    public InputBoxFocusListener(InputBox inputBox) {
        this.inputBox = inputBox;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        InputBox inputBox = this.inputBox;
        if (z) {
            inputBox.a.setBackgroundResource(R.drawable.zui_background_input_container_selected);
        } else {
            inputBox.a.setBackgroundResource(R.drawable.zui_background_input_container);
        }
    }
}
