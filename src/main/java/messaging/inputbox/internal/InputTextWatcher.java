/*
 * TextWatcher whose mode, held in the int field named target, picks one of two reactions after
 * each edit. Mode 0 updates an InputBox and forwards to its own watcher. Any other mode tells a
 * TypingHolder's TypingNotifier that the user is typing. Only afterTextChanged does work.
 */
package messaging.inputbox.internal;

import app.messaging.TypingEvent;
import app.messaging.TypingNotifier;
import app.task.TaskRunner;
import app.text.TextChecks;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.Q0_2;

import zendesk.classic.messaging.ui.InputBox;

public final class InputTextWatcher implements TextWatcher {
    public final Object action;
    public final int target;

    public InputTextWatcher(Object obj, int i) {
        this.target = i;
        this.action = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.target;
        Object obj = this.action;
        switch (i) {
            case 0:
                boolean b = TextChecks.hasText(editable.toString());
                InputBox inputBox = (InputBox) obj;
                int attachmentsCount = inputBox.c.getAttachmentsCount();
                boolean z = true;
                // Passes false only when the text fails TextChecks.hasText and there are no
                // attachments; one attachment with an empty field still passes true.
                if (!b && attachmentsCount <= 0) {
                    z = false;
                }
                inputBox.c(z);
                TextWatcher textWatcher = inputBox.f;
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                    return;
                }
                return;
            default:
                TypingNotifier typingNotifier = ((TypingHolder) obj).typingNotifier;
                boolean z2 = typingNotifier.typing;
                long j = TypingNotifier.delayMillis;
                Handler handler = typingNotifier.handler;
                TaskRunner taskRunner = typingNotifier.typingTimeout;
                // When typing is already under way, re-posting the timeout pushes it back so it
                // runs delayMillis after the latest edit; with a 3 s delay, edits at 0 s and 1 s
                // fire it at 4 s.
                if (z2) {
                    handler.removeCallbacks(taskRunner);
                    handler.postDelayed(taskRunner, j);
                    return;
                }
                // On the first edit, typing is marked before typing_started is posted, so later
                // edits take the branch above and send no second start event.
                typingNotifier.typing = true;
                typingNotifier.eventBus.onEvent(new TypingEvent("typing_started", Q0_2.s(typingNotifier.messageContext.context)));
                handler.postDelayed(taskRunner, j);
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
