/*
 * Wraps one of three media-attachment actions of the create-ticket screen as a no-argument
 * function. The constructor stores the view model, the clicked answer's data, a coroutine scope
 * and a state holder, and invoke forwards all four to the handler that kind picks. Every branch
 * gets the same four captured values, so instances differ only in kind.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlinx.coroutines.CoroutineScope;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// Bottom-sheet option lambda of the create-ticket destination; kind selects the option.
public final class CreateTicketAnswerThunk implements Function0 {
    /**
     * Read on each invoke: 1 picks media, 0 takes a photo, and any other value, such as 2, falls
     * through to picking a file.
     */
    public final int kind;
    public final CreateTicketViewModel viewModel;
    public final AnswerClickData answerClickData;
    public final CoroutineScope scope;
    public final MutableState state;

    public CreateTicketAnswerThunk(CreateTicketViewModel createTicketViewModel, AnswerClickData answerClickData, CoroutineScope scope, MutableState state, int n) {
        this.kind = n;
        this.viewModel = createTicketViewModel;
        this.answerClickData = answerClickData;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onPickMediaClick(this.viewModel, this.answerClickData, this.scope, this.state);
            }
            case 0: {
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onTakePhotoClick(this.viewModel, this.answerClickData, this.scope, this.state);
            }
        }
        // Reached for every kind other than 0 and 1, including negative values, so an unexpected
        // kind becomes a file pick and does not raise an error.
        return CreateTicketDestinationKt$createTicketDestination$4$2$2.onPickFileClick(this.viewModel, this.answerClickData, this.scope, this.state);
    }
}
