package messaging.inputbox.internal;

/**
 * Transition listener that acts once and then removes itself; kind 0 hides the status bar, any
 * other kind calls E on the target transition.
 */
public final class AnimationStepListener extends o4.z_2 {
    public final int kind;
    public final Object target;

    public AnimationStepListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void c(o4.y_2 y_2Var) {
        switch (this.kind) {
            case 0:
                ConnectionStatusController connectionStatusController = (ConnectionStatusController) this.target;
                connectionStatusController.hide();
                // It removes itself so that later show transitions do not hide the bar again.
                connectionStatusController.transition.S(this);
                return;
            default:
                ((o4.y_2) this.target).E();
                y_2Var.B(this);
                return;
        }
    }
}
