/*
 * Composable body that draws one painter-resource icon through IconComposablesKt.PainterIcon;
 * IconLambdaHolder wraps it as a shared lambda.
 */
package app.store.locations;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import account.IconComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the change flags equal 2 and the composer reports it is
        // skipping, the group is skipped and the icon is not drawn again.
        if ((((Number) obj2).intValue() & 3) == 2) {
            Composer runtimeComposer = (Composer) composer;
            if (runtimeComposer.getSkipping()) {
                runtimeComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        IconComposablesKt.PainterIcon(PainterResources_androidKt.painterResource(2131231818, composer, 6), null, null, composer, 48);
        return Unit.INSTANCE;
    }
}
