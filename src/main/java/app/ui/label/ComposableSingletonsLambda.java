/*
 * Supplies eight content lambdas as instances of one class, told apart only by index. invoke
 * switches on index, but every branch, default included, runs the same steps. It casts the first
 * argument to Composer and reads the low two bits of the flags in the second. When they equal 2
 * and the composer reports skipping, it jumps to the end of the group. Nothing is ever emitted, so
 * the result is Unit in every case.
 */
package app.ui.label;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


// Empty composable content; only skips the group when nothing changed.
public final class ComposableSingletonsLambda implements Function2 {
    public static final ComposableSingletonsLambda contentLambda0 = new ComposableSingletonsLambda(0);
    public static final ComposableSingletonsLambda contentLambda1 = new ComposableSingletonsLambda(1);
    public static final ComposableSingletonsLambda contentLambda2 = new ComposableSingletonsLambda(2);
    public static final ComposableSingletonsLambda contentLambda3 = new ComposableSingletonsLambda(3);
    public static final ComposableSingletonsLambda contentLambda4 = new ComposableSingletonsLambda(4);
    public static final ComposableSingletonsLambda contentLambda5 = new ComposableSingletonsLambda(5);
    public static final ComposableSingletonsLambda contentLambda6 = new ComposableSingletonsLambda(6);
    public static final ComposableSingletonsLambda contentLambda7 = new ComposableSingletonsLambda(7);
    /**
     * Values 0 to 6 have their own case; 7 and any other value go to default.
     */
    public final int index;

    public ComposableSingletonsLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // Both tests are needed: for flags 6, 6 & 3 = 2, yet with getSkipping false no
                // skip happens; for flags 1, 1 & 3 = 1 and the composer is not touched.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                // Unit is the Object result Function2 requires; the skip is the only side effect.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by index 7, the last field, and by any index a caller passes outside 0 to 6.
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
