/*
 * Renders a text label for a Compose slot, with kind picking one of four variants. Kinds 0 and 1
 * call LabelText with true or false and draw nothing when text is null. Kind 2 calls
 * FullWidthLabel with 16, and any other kind calls it with 14, passing text even when it is null.
 * Every branch skips its group when the low two bits of the changed flags are 2 and the composer
 * is skipping.
 */
package app.basket.footer;

import androidx.compose.runtime.Composer;




import kotlin.Unit;
import kotlin.jvm.functions.Function2;





public final class LabelContent implements Function2 {
    public final String text;
    public final /* synthetic */ int kind;

    public LabelContent(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                final Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composerImpl;
                if ((intValue & 3) != 2 || !(composerImpl = (Composer) composer).getSkipping()) {
                    final String str = text;
                    // A null text leaves the slot empty, but the branch still returns Unit, so the
                    // caller sees no error.
                    if (str != null) {
                        // The final 0 is the changed-flags value handed to LabelText. The kind 1
                        // branch below differs only in passing false.
                        LabelComposablesKt.LabelText(str, true, composer, 0);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                final Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composerImpl2;
                if ((intValue2 & 3) != 2 || !(composerImpl2 = (Composer) composer2).getSkipping()) {
                    final String str2 = text;
                    if (str2 != null) {
                        LabelComposablesKt.LabelText(str2, false, composer2, 0);
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composerImpl3;
                if ((intValue3 & 3) != 2 || !(composerImpl3 = (Composer) composer3).getSkipping()) {
                    // Kinds 2 and 3 fill the full width, fraction 1.0, and differ only in font
                    // size: 16 here, 14 below.
                    // Regular weight, black text; other style fields stay at their defaults.
                    LabelComposablesKt.FullWidthLabel(text, 16, composer3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                Composer composerImpl4;
                if ((intValue4 & 3) != 2 || !(composerImpl4 = (Composer) composer4).getSkipping()) {
                    // Any kind other than 0, 1 or 2 lands here, including negative values. Text is
                    // not null-checked in this branch or in kind 2.
                    LabelComposablesKt.FullWidthLabel(text, 14, composer4, 0);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
