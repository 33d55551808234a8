/*
 * Routes a one-argument callback of the create-ticket destination to the captured view model. Kind
 * decides whether the argument is treated as edited answer text or as answer click data.
 */
package io.intercom.android.sdk.m5.navigation;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.jvm.functions.Function1;

public final class CreateTicketCallback implements Function1 {
    public final int kind;
    public final CreateTicketViewModel viewModel;

    public CreateTicketCallback(CreateTicketViewModel createTicketViewModel, int n) {
        this.kind = n;
        this.viewModel = createTicketViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 expects a String and reports it as an updated answer; the cast throws
        // ClassCastException if another type arrives.
        switch (this.kind) {
            case 0: {
                String string2 = (String)object;
                return CreateTicketDestinationKt$createTicketDestination$4.onAnswerUpdated(this.viewModel, string2);
            }
        }
        // Every kind other than 0 expects AnswerClickData, which is passed with the view model to
        // the click handler.
        AnswerClickData answerClickData = (AnswerClickData)object;
        CreateTicketViewModel createTicketViewModel = this.viewModel;
        return CreateTicketDestinationKt$createTicketDestination$4.onAnswerClick(answerClickData, createTicketViewModel);
    }
}
