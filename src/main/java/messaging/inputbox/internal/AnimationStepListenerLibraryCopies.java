package messaging.inputbox.internal;

// Copy of library code that the minifier merged into AnimationStepListener: androidx.transition's
// TransitionSet starting the next transition of a sequential set once the previous one ends
// (Transition.runAnimators is protected). Nothing in the project constructs this kind, so this file
// stays out of the build. The branch is kept as it stood in AnimationStepListener.c.
final class AnimationStepListenerLibraryCopies extends o4.z_2 {
    public Object target;

    @Override
    public final void c(o4.y_2 y_2Var) {
                ((o4.y_2) this.target).E();
                y_2Var.B(this);
                return;
    }
}
