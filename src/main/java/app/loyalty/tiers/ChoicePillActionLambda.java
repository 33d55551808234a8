/*
 * Callback that runs with no arguments. When invoked, it passes its stored label to onSelected and
 * returns Unit. Only kind 0 is handled.
 */
package app.loyalty.tiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChoicePillActionLambda implements Function0 {
    public final int kind;
    public final Function1 onSelected;
    public final String label;

    public ChoicePillActionLambda(String label, int kind, Function1 onSelected) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelected.invoke(this.label);
                return Unit.INSTANCE;
            // Intercom's survey choice pill click, moved to ChoicePillActionLambdaLibraryCopies.java;
            // nothing in the project builds another kind.
            default:
                // Any other kind fails only when the callback is invoked, not when it is
                // constructed; for example, kind 3 throws with the message "kind 3".
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
