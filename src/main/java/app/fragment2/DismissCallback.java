/*
 * Lambda handed to UI code as a close action: calling it moves the owning InstagramPostFragment's
 * router back one step and returns Unit.
 */
package app.fragment2;

import app.navigation.VennNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-arg lambda that navigates back through the fragment's router; both kinds do the same. */
public final class DismissCallback implements Function0 {
    public final int kind;
    public final InstagramPostFragment owner;

    public DismissCallback(InstagramPostFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The creator picks the kind, but each branch casts the router to VennNavigator and calls
        // goBack, so the value never changes behavior.
        switch (this.kind) {
            case 0:
                ((VennNavigator) this.owner.getRouter()).goBack();
                return Unit.INSTANCE;
            default:
                ((VennNavigator) this.owner.getRouter()).goBack();
                return Unit.INSTANCE;
        }
    }
}
