/*
 * Composable body that draws nothing. When the low two bits of the changed value equal 2 and the
 * composer is skipping, it skips to the group end. For example, changed 6 gives 6 & 3 = 2 and
 * skips, while 1 or 3 just returns.
 */
package app.main2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSkipper implements Function2 {
    public static final ComposableSkipper INSTANCE = new ComposableSkipper();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
