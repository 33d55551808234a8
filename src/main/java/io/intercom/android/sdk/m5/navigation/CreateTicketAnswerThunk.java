package io.intercom.android.sdk.m5.navigation;

import Op.C_2;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function0;

import n0.Z_2;

// Bottom-sheet option lambda of the create-ticket destination; kind selects the option.
public final class CreateTicketAnswerThunk implements Function0 {
    public final int kind;
    public final CreateTicketViewModel viewModel;
    public final AnswerClickData answerClickData;
    public final C_2 scope;
    public final Z_2 state;

    /**
     * All four captures are passed unchanged to whichever option handler kind selects.
     */
    public CreateTicketAnswerThunk(CreateTicketViewModel createTicketViewModel, AnswerClickData answerClickData, C_2 scope, Z_2 state, int n) {
        this.kind = n;
        this.viewModel = createTicketViewModel;
        this.answerClickData = answerClickData;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 1 picks media and kind 0 takes a photo. Any other value picks a file, so file
        // picking is the fallback.
        switch (this.kind) {
            case 1: {
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onPickMediaClick(this.viewModel, this.answerClickData, this.scope, this.state);
            }
            case 0: {
                return CreateTicketDestinationKt$createTicketDestination$4$2$2.onTakePhotoClick(this.viewModel, this.answerClickData, this.scope, this.state);
            }
        }
        return CreateTicketDestinationKt$createTicketDestination$4$2$2.onPickFileClick(this.viewModel, this.answerClickData, this.scope, this.state);
    }
}
