/*
 * Composable body for an image slot that takes a modifier and an image URL. It works out, from the
 * incoming changed flags or by asking the composer, whether each argument changed. It skips the
 * group when it may, and otherwise draws a ThemedImage with a heightDp-adjusted modifier.
 */
package app.productcell7;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;


import helpers.ComposeNodeHelper;

import kotlin.jvm.functions.Function4;

import app.image2.ImageKt;
import app.compose.lambdas2.ComposeSlotModifiersKt;

public final class ImageComposable implements Function4 {
    public static final ImageComposable INSTANCE = new ImageComposable();

    @Override
    public final Object invoke(Object modifierObj, Object imageUrlObj, Object composerObj, Object changedObj) {
        Modifier imageModifier = (Modifier) modifierObj;
        String imageUrl = (String) imageUrlObj;
        Composer composer = (Composer) composerObj;
        // Unboxes the changed flags and null-checks both parameters.
        int changed = ComposeNodeHelper.toCheckedInt((Number) changedObj, imageModifier, "imageModifier", imageUrl, "imageUrl");

        int realChanged = changed;
        // A zero in bits 1–2 means the caller left the modifier's state unknown, so the composer
        // is asked: 4 means changed, 2 means the same.
        if ((changed & 6) == 0) {
            realChanged |= ((Composer) composer).changed(imageModifier) ? 4 : 2;
        }
        // The URL's slot is bits 4–5, with 32 meaning changed and 16 the same.
        if ((changed & 0x30) == 0) {
            realChanged |= ((Composer) composer).changed(imageUrl) ? 32 : 16;
        }

        // Skips only when bit 0 is clear and bits 1, 4 and 7 are all set. Both arguments marked
        // the same give 2|16 = 18, so bit 7 must also come from the incoming flags before 146
        // matches.
        if ((realChanged & 147) == 146 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // Passing realChanged & 112 keeps only the URL's slot bits, since the URL is forwarded
            // unchanged as the second argument.
            ImageKt.ThemedImage(
                ComposeSlotModifiersKt.heightDp(imageModifier, 120),
                imageUrl,
                null,
                null,
                false,
                false,
                null,
                null,
                false,
                null,
                null,
                null,
                composer,
                realChanged & 112,
                0,
                4092
            );
        }
        return Unit.INSTANCE;
    }
}
