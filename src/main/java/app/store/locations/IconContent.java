package app.store.locations;

import androidx.compose.runtime.Composer;
import app.compose.components.IconComposable;
import icons.ComposeIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.RuntimeComposer;

public final class IconContent implements Function2 {
    public static final IconContent INSTANCE = new IconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
            RuntimeComposer runtimeComposer = (RuntimeComposer) composer;
            if (runtimeComposer.isSkipping()) {
                runtimeComposer.skipCurrentGroup();
                return Unit.a;
            }
        }
        IconComposable.render(ComposeIcons.painterResource(2131231818, composer, 6), null, null, 0L, composer, 48, 12);
        return Unit.a;
    }
}
