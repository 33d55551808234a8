package app.loyalty.tiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback wrapper with two behaviours chosen by kind; both read the same captured flag and
 * callback.
 */
public final class BooleanClickLambda implements Function0 {
    public final int kind;
    public final boolean validLineTotal;
    public final Function0 $dateIn;

    public BooleanClickLambda(boolean validLineTotal, int kind, Function0 dateIn) {
        this.kind = kind;
        this.validLineTotal = validLineTotal;
        this.$dateIn = dateIn;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // runs the callback only when the flag is set
                if (this.validLineTotal) {
                    this.$dateIn.invoke();
                }
                return Unit.INSTANCE;
            // Intercom's voice input click, moved to BooleanClickLambdaLibraryCopies.java; nothing in
            // the project builds another kind.
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
