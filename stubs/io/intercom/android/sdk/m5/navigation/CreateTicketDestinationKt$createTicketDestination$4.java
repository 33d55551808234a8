// Stand-in for a lambda class of the Intercom SDK's create-ticket destination (compiled internals, which the
// served artifact doesn't have): the handlers the project's navigation lambdas call. The messenger's
// other screens aren't in this build, so a click that would open one is ignored; back leaves the
// screen.
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CreateTicketDestinationKt$createTicketDestination$4 {
    public static Object onAnswerUpdated(CreateTicketViewModel viewModel, String answer) {
        return Unit.INSTANCE;
    }

    public static Object onAnswerClick(AnswerClickData answerClickData, CreateTicketViewModel viewModel) {
        return Unit.INSTANCE;
    }

    public static Object onDismissSheet(CoroutineScope scope, MutableState state) {
        return Unit.INSTANCE;
    }

    public static Object submit(CreateTicketViewModel viewModel, CoroutineScope scope) {
        return Unit.INSTANCE;
    }
}
