/*
 * Supplies three composable bodies, each showing one ChatButtons button wired to a remembered
 * wrapper around a stored action. Compose invokes it with a Composer and an int changed mask. The
 * body either skips, or, inside a replace group, reuses a stored wrapper unless the action changed
 * and then hands it to chatButton, primaryButton or secondaryButton by kind. The start and end of
 * that group must stay paired around the remember logic, or the slot table is left unbalanced.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;

import app.basket.footer.UnitAction;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ComposableLambda implements Function2 {
    public final Function0 action;
    public final int kind;

    public ComposableLambda(Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // With a mask of 2 the low bits equal 2, so the whole body is skipped if the
                // composer is also skipping; a mask of 3 or 0 always composes.
                int changedFlags = ((Number) obj2).intValue();
                // Compose only when the group cannot be skipped
                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    Composer composerImpl = (Composer) composer;
                    // Opens a replace group keyed 5004770, the same key in every branch, that
                    // holds the remembered wrapper slot; it closes before the button is called.
                    composerImpl.startReplaceGroup(5004770);
                    Function0 action = this.action;
                    // changed compares the action with the one recorded at the previous
                    // composition and records the new one. A new, unequal action forces a new
                    // wrapper, while an equal one keeps the old wrapper.
                    boolean changed = composerImpl.changed(action);
                    Object remembered = composerImpl.rememberedValue();
                    // The Composer.Empty sentinel means this slot is empty on first composition, so a
                    // wrapper must be created and stored.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionCallback(action, 2);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    // The remembered wrapper, not the raw action, is passed, with 0 as the changed
                    // mask.
                    ChatButtons.INSTANCE.chatButton((Function0) remembered, composerImpl, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Number) obj2).intValue();
                // Same steps as kind 0, but the action is wrapped in UnitAction and the button
                // shown is primaryButton.
                if ((changedFlags2 & 3) != 2 || !composer2.getSkipping()) {
                    Composer composerImpl2 = (Composer) composer2;
                    composerImpl2.startReplaceGroup(5004770);
                    Function0 action2 = this.action;
                    boolean changed2 = composerImpl2.changed(action2);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new UnitAction(action2, 6);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    composerImpl2.endReplaceGroup();
                    ChatButtons.INSTANCE.primaryButton((Function0) remembered2, composerImpl2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 2 and any other value take this path, which ends in secondaryButton.
            default:
                Composer composer3 = (Composer) obj;
                int changedFlags3 = ((Number) obj2).intValue();
                if ((changedFlags3 & 3) != 2 || !composer3.getSkipping()) {
                    Composer composerImpl3 = (Composer) composer3;
                    composerImpl3.startReplaceGroup(5004770);
                    Function0 action3 = this.action;
                    boolean changed3 = composerImpl3.changed(action3);
                    Object remembered3 = composerImpl3.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new UnitAction(action3, 7);
                        composerImpl3.updateRememberedValue(remembered3);
                    }
                    composerImpl3.endReplaceGroup();
                    ChatButtons.INSTANCE.secondaryButton((Function0) remembered3, composerImpl3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
