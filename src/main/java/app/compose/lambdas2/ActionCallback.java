/*
 * Wraps a Kotlin no-argument function with an int variant fixed at construction, so it can be
 * passed wherever a Function0 is expected. Invoking it runs the wrapped action once and returns
 * Unit for every variant except 11 through 16. Those six variants throw IllegalArgumentException
 * without running the action. Both fields are final and set only by the constructor.
 */
package app.compose.lambdas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variants 11 to 16 passed the action to Intercom's component helpers (now in
 * ActionCallbackLibraryCopies.java) and throw here;
 * variant 23 and every unknown variant simply invoke the action.
 */
public final class ActionCallback implements Function0 {
    /**
     * Selects the branch in invoke. A value outside 0 to 28 falls to the default branch and
     * behaves like any ordinary variant.
     */
    public final int variant;
    /**
     * The action's own return value is discarded, and any exception it throws propagates out of
     * invoke unchanged.
     */
    public final Function0 action;

    /**
     * Takes the action first and the variant second, the reverse of the field order.
     */
    public ActionCallback(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Each case other than 11 to 16 does the same work, so variant 5 and an unlisted variant
        // 99 both run the action and yield Unit.
        switch (variant) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            // These six cases share one throw by falling through. The action is never called, so
            // no side effect happens before the exception, whose message names the variant, e.g.
            // "variant 12".
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                // Variants 11 to 16 were Intercom's component actions
                // (ActionCallbackLibraryCopies.java); nothing in the project constructs them.
                throw new IllegalArgumentException("variant " + variant);
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            // Default sits beside case 23, yet cases 24 to 28 after it are still matched directly
            // by value, so case order in this switch does not change behaviour.
            case 23:
            default:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
