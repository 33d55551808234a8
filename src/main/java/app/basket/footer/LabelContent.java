package app.basket.footer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.components.TextBlock;

import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.base.TextStyle;

import fonts.Weights;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import labels.LabelViews;



import text.IconSlot;

/**
 * Text content; kinds 0 and 1 skip a null text, while kinds 2 and 3 pass text to the label even
 * when null.
 */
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
                // Skip only when the parameters are unchanged, (intValue & 3) == 2, and the
                // composer allows skipping; otherwise the text is drawn.
                if ((intValue & 3) != 2 || !(composerImpl = (Composer) composer).getSkipping()) {
                    final String str = text;
                    if (str != null) {
                        // Kind 0 adds a style slot with the label weight; kind 1 draws with
                        // defaults.
                        IconSlot iconSlot = new IconSlot(0L, 0L, Weights.labelWeight, null, null, 0L, null, 0, 0L, 16777211);
                        TextBlock.render(str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, iconSlot, composer, 0, 1572864, 65534);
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
                        TextBlock.render(str2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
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
                    Modifier n = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // Regular weight, black text; other style fields stay at their defaults.
                    TextStyle regular16 = new TextStyle("regular", 16, "#000000", false, null, null, null, null, null, 504, null);
                    LabelTheme labelTheme = new LabelTheme(null, null, regular16, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097147, null);
                    LabelViews.renderLabel(n, null, 0, 0, null, text, labelTheme, null, null, null, null, 0, null, false, null, null, composer3, 6, 0, 65438);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                Composer composerImpl4;
                if ((intValue4 & 3) != 2 || !(composerImpl4 = (Composer) composer4).getSkipping()) {
                    Modifier n2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    TextStyle regular14 = new TextStyle("regular", 14, "#000000", false, null, null, null, null, null, 504, null);
                    LabelTheme labelTheme2 = new LabelTheme(null, null, regular14, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2097147, null);
                    LabelViews.renderLabel(n2, null, 0, 0, null, text, labelTheme2, null, null, null, null, 0, null, false, null, null, composer4, 6, 0, 65438);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
