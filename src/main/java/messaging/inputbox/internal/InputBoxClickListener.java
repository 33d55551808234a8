/*
 * Handles the input box's clicks, with the action code chosen at construction picking one of three
 * behaviours. Code 0 focuses the text field and toggles the soft keyboard, and 1 forwards to an
 * optional listener. Any other code sends the typed text and pending attachments, resets the field
 * and indicator, then notifies every registered click listener.
 */
package messaging.inputbox.internal;

import app.dispatch2.DispatchTask;
import app.messaging.AttachmentList;
import app.messaging.MessageSubmittedEvent;
import app.messaging.TaskExecutor;
import app.support.SupportHelpersKt;
import app.text.TextChecks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Q0_2;

import java.util.ArrayList;
import java.util.Iterator;

import zendesk.classic.messaging.ui.AttachmentsIndicator;
import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxClickListener implements View.OnClickListener {
    public final int action;
    public final InputBox inputBox;

    public InputBoxClickListener(InputBox inputBox, int i) {
        this.action = i;
        this.inputBox = inputBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        InputBox inputBox = this.inputBox;
        switch (i) {
            case 0:
                inputBox.b.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) inputBox.getContext().getSystemService("input_method");
                // When no InputMethodManager is returned, focus has still moved but the keyboard
                // is left as it is.
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(2, 1);
                    return;
                }
                return;
            case 1:
                View.OnClickListener onClickListener = inputBox.g;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            default:
                // Without callbacks nothing is sent or reset, yet the listeners in inputBox.h
                // still run below.
                InputBoxCallbacks inputBoxCallbacks = inputBox.e;
                if (inputBoxCallbacks != null) {
                    String trim = inputBox.b.getText().toString().trim();
                    // The cast assumes InputBoxDependencies is the implementation in use; any
                    // other implementation would throw ClassCastException.
                    InputBoxDependencies inputBoxDependencies = (InputBoxDependencies) inputBoxCallbacks;
                    // Text that TextChecks.hasText rejects after trimming posts no message event;
                    // attachments are still handled below.
                    if (TextChecks.hasText(trim)) {
                        inputBoxDependencies.eventBus.onEvent(new MessageSubmittedEvent(trim, Q0_2.s(inputBoxDependencies.listener.context)));
                    }
                    AttachmentList attachmentList = inputBoxDependencies.attachments;
                    attachmentList.getClass();
                    // Copying before clearing gives the background task its own list, which the
                    // clear below does not empty.
                    ArrayList arrayList = new ArrayList(attachmentList.items);
                    if (!arrayList.isEmpty()) {
                        TaskExecutor taskExecutor = inputBoxDependencies.executor;
                        taskExecutor.getClass();
                        taskExecutor.executor.execute(new DispatchTask(taskExecutor, arrayList, inputBoxDependencies.messageContext, 10));
                        attachmentList.items.clear();
                    }
                    AttachmentsIndicator attachmentsIndicator = inputBox.c;
                    attachmentsIndicator.setCounterVisible(false);
                    attachmentsIndicator.setAttachmentsCount(0);
                    attachmentsIndicator.setBottomBorderVisible(false);
                    // Resets the indicator to its no-attachment look: counter hidden, count 0,
                    // border off, icon retinted.
                    SupportHelpersKt.tintDrawable(attachmentsIndicator.e, attachmentsIndicator.a.getDrawable(), attachmentsIndicator.a);
                    inputBox.b.setText((CharSequence) null);
                }
                // Runs on every send click, after the field has been cleared.
                Iterator it = inputBox.h.iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(view);
                }
                return;
        }
    }
}
