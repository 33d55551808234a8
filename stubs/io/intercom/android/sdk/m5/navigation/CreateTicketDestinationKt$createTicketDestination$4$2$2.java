// Stand-in for a lambda class of the Intercom SDK's create-ticket destination's attachment sheet (compiled internals, which the
// served artifact doesn't have): the handlers the project's navigation lambdas call. The messenger's
// other screens aren't in this build, so a click that would open one is ignored; back leaves the
// screen.
package io.intercom.android.sdk.m5.navigation;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CreateTicketDestinationKt$createTicketDestination$4$2$2 {
    public static Object onCloseSheet(CoroutineScope scope, MutableState state) {
        return Unit.INSTANCE;
    }

    public static Object onPickFileClick(CreateTicketViewModel viewModel, AnswerClickData answerClickData, CoroutineScope scope, MutableState state) {
        return Unit.INSTANCE;
    }

    public static Object onPickMediaClick(CreateTicketViewModel viewModel, AnswerClickData answerClickData, CoroutineScope scope, MutableState state) {
        return Unit.INSTANCE;
    }

    public static Object onTakePhotoClick(CreateTicketViewModel viewModel, AnswerClickData answerClickData, CoroutineScope scope, MutableState state) {
        return Unit.INSTANCE;
    }
}
