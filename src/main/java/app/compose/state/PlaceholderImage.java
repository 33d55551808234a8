/*
 * Stateless singleton composable callback that takes a Composer and an int flag word and draws one
 * fixed drawable resource as an icon; ProductCellLambdas wraps it into a composable lambda.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import account.IconComposablesKt;
import account.IconHelpersKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class PlaceholderImage implements Function2 {
    public static final PlaceholderImage INSTANCE = new PlaceholderImage();

    // Draws the placeholder icon unless the group can be skipped.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // Only a flag word whose low two bits are binary 10 lets the composer's skipping state end
        // the group early.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifier = IconHelpersKt.sizedDp(Modifier.Companion, 24);
            IconComposablesKt.PainterIcon(PainterResources_androidKt.painterResource(2131231824, composer, 6), null, modifier, composer, 432);
        }
        return Unit.INSTANCE;
    }
}
