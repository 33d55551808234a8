package app.loyalty.tiers;

// Copy of library code that the minifier merged into BooleanClickLambda: the Intercom SDK's voice
// input click (its compiled internals, which the served artifact doesn't expose). Nothing in the
// project constructs this kind, so this file stays out of the build. The branch is kept as it
// stood in BooleanClickLambda.invoke.

import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;

import kotlin.jvm.functions.Function0;

final class BooleanClickLambdaLibraryCopies {
    public boolean validLineTotal;
    public Function0 $dateIn;

    public final Object invoke() {
                boolean enabled = this.validLineTotal;
                // Any kind other than 0 hands the flag and callback to the voice input helper and
                // returns whatever it returns, rather than Unit.
                return VoiceInputLayoutKt.g(enabled, this.$dateIn);
    }
}
