/*
 * Restart lambda that Compose can re-invoke with a Composer and a boxed Integer. It dispatches on
 * kind: kind 0 re-renders the additional tags of the held ProductState, and every other kind
 * throws. The target and flags are captured at construction, so each re-invocation replays the
 * same call.
 */
package app.productcell7;

import androidx.compose.runtime.Composer;

import com.dorravex.model.shared.product.ProductState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    /**
     * Selects the branch in invoke; only 0 is handled.
     */
    public final int kind;
    public final Object target;
    /**
     * Changed flags from the original call, replayed on each re-invocation.
     */
    public final int flags;

    public ComposableLambdaWrapper(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                ProductState state = (ProductState) this.target;
                // Bit 0 is Compose's force flag, so the replayed call is not treated as skippable.
                int i = this.flags | 1;
                ProductCellKt.renderAdditionalTags(state, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i));
                return Unit.INSTANCE;
            default:
                // Kinds 1 to 8 are Intercom's composables (the minifier merged their restart
                // lambdas in here): ComposableLambdaWrapperLibraryCopies.java, out of the build.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
