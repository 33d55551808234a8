package app.loyalty.tiers;

// Copy of library code that the minifier merged into ChoicePillActionLambda: the Intercom SDK's
// survey choice pill click (its compiled internals, which the served artifact doesn't expose).
// Nothing in the project constructs this kind, so this file stays out of the build. The branch is
// kept as it stood in ChoicePillActionLambda.invoke.

import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function1;

final class ChoicePillActionLambdaLibraryCopies {
    public Function1 onSelected;
    public String label;

    public final Object invoke() {
                return ChoicePillKt.b(this.label, this.onSelected);
    }
}
