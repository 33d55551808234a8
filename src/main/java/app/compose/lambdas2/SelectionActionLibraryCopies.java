package app.compose.lambdas2;

// Copy of library code that the minifier merged into SelectionAction's dispatch: the default mode
// is Intercom's single-choice survey question click. Nothing in the project constructs that mode;
// it reaches the SDK's internals, so this file stays out of the build. The case is kept as it stood.

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import kotlin.jvm.functions.Function1;

import n0.Z_2;

// The fields are SelectionAction's.
final class SelectionActionLibraryCopies {
    int mode;
    Function1 onSelected;
    Z_2 selectionState;

    Object invoke() {
        switch (mode) {
            default:
                return SingleChoiceQuestionKt.a(onSelected, selectionState);
        }
    }
}
