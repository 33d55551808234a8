package app.compose.lambdas2;

import androidx.compose.runtime.Composer;

import app.basket.footer.UnitAction;

import content.ContentDefaults;

import countdown.CountdownComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import n0.k_2;
import n0.o_2;

/**
 * One Function2 class serves three composable bodies; kind picks which one runs, so the case
 * numbers must stay in step with every constructor call site.
 */
public final class ComposableLambda implements Function2 {
    public final Function0 action;
    public final int kind;

    public ComposableLambda(Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch remembers a wrapper around action under the same group key, so the wrapper
        // is rebuilt only when action changes or nothing is stored yet.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags equal 2 only when no argument changed;
                // only then may the composer skip.
                int changedFlags = ((Number) obj2).intValue();
                // Compose only when the group cannot be skipped
                if ((changedFlags & 3) != 2 || !((o_2) composer).C()) {
                    o_2 composerImpl = (o_2) composer;
                    composerImpl.Y(5004770);
                    Function0 action = this.action;
                    // A changed action forces a new wrapper; reusing the old one would keep the
                    // stale callback.
                    boolean changed = composerImpl.g(action);
                    Object remembered = composerImpl.M();
                    // The k_2.a sentinel means this slot is empty on first composition, so a
                    // wrapper must be created and stored.
                    if (changed || remembered == k_2.a) {
                        remembered = new ActionCallback(action, 2);
                        composerImpl.j0(remembered);
                    }
                    // Closes the group opened by Y; the calls must stay paired or the slot table
                    // goes out of step.
                    composerImpl.p(false);
                    // Only the remembered wrapper is passed on, so the callee sees a stable
                    // instance across recompositions.
                    ChatButtons.chatButton((Function0) remembered, composerImpl, 0);
                } else {
                    ((o_2) composer).S();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Number) obj2).intValue();
                if ((changedFlags2 & 3) != 2 || !((o_2) composer2).C()) {
                    o_2 composerImpl2 = (o_2) composer2;
                    composerImpl2.Y(5004770);
                    Function0 action2 = this.action;
                    boolean changed2 = composerImpl2.g(action2);
                    Object remembered2 = composerImpl2.M();
                    if (changed2 || remembered2 == k_2.a) {
                        remembered2 = new UnitAction(action2, 6);
                        composerImpl2.j0(remembered2);
                    }
                    composerImpl2.p(false);
                    // 510 is the changed mask passed with the defaulted arguments; changing which
                    // arguments are null needs a matching mask.
                    CountdownComposables.ActionButton((Function0) remembered2, null, null, ContentDefaults.primaryContent, composerImpl2, 510);
                } else {
                    ((o_2) composer2).S();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changedFlags3 = ((Number) obj2).intValue();
                if ((changedFlags3 & 3) != 2 || !((o_2) composer3).C()) {
                    o_2 composerImpl3 = (o_2) composer3;
                    composerImpl3.Y(5004770);
                    Function0 action3 = this.action;
                    boolean changed3 = composerImpl3.g(action3);
                    Object remembered3 = composerImpl3.M();
                    if (changed3 || remembered3 == k_2.a) {
                        remembered3 = new UnitAction(action3, 7);
                        composerImpl3.j0(remembered3);
                    }
                    composerImpl3.p(false);
                    // Same as kind 1 except for the wrapper tag 7 and the secondary content
                    // colours.
                    CountdownComposables.ActionButton((Function0) remembered3, null, null, ContentDefaults.secondaryContent, composerImpl3, 510);
                } else {
                    ((o_2) composer3).S();
                }
                return Unit.INSTANCE;
        }
    }
}
