/*
 * Captures every argument of one composable call in shared fields so the call can be replayed with
 * a new Composer. The constructor that is used fixes the variant and the type of each field.
 * invoke casts the fields back and forwards them, with the composer and the updated flags, to
 * ProductCellLayout or AccountTextField.Content.
 */
package app.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.basket.TextFieldTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import account.AccountTextField;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

// Restart lambda shared by two composables: variant 0 redraws a product cell, any other variant an account text field.
public final class ProductCellComposableLambda implements Function2 {
    /**
     * Set to 0 by the product cell constructor and 1 by the text field one; invoke treats any
     * nonzero value as the text field.
     */
    public final int variant;
    /**
     * Fields are typed Object because their meaning depends on variant; for example, modifier
     * holds a Modifier for variant 0 but the first text for variant 1.
     */
    public final Object modifier;
    public final Object state;
    public final Object options;
    public final Object productCellTheme;
    /**
     * Both variants keep their single boolean argument here.
     */
    public final boolean flag;
    public final Object origin;
    public final Object composableContent;
    /**
     * Typed Function1 in both variants: the product cell's first callback, or the text field's
     * only callback.
     */
    public final Function1 callback;
    public final Object callback2;
    public final Object callback3;
    public final Object callback4;
    /**
     * Change and default masks saved from the original call and reused on every invoke.
     */
    public final int changed;
    public final int defaults;

    public ProductCellComposableLambda(Modifier modifier, ProductState productState, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, boolean flag, ScreenOrigin origin, Function2 composableContent, Function1 callback, Function1 callback2, Function1 callback3, Function1 callback4, int changed, int defaults) {
        this.variant = 0;
        this.modifier = modifier;
        this.state = productState;
        this.options = productCellOptions;
        this.productCellTheme = productCellTheme;
        this.flag = flag;
        this.origin = origin;
        this.composableContent = composableContent;
        this.callback = callback;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Argument order differs from field order; for example, the Painter goes into callback2 and
     * the last two strings go into callback3 and callback4.
     */
    public ProductCellComposableLambda(String text, TextFieldTheme textFieldTheme, boolean flag, String secondText, String thirdText, LabelTheme labelTheme, Boolean booleanValue, Painter composableLambda, String fourthText, String fifthText, Function1 callback, int changed, int defaults) {
        this.variant = 1;
        this.modifier = text;
        this.state = textFieldTheme;
        this.flag = flag;
        this.options = secondText;
        this.productCellTheme = thirdText;
        this.origin = labelTheme;
        this.composableContent = booleanValue;
        this.callback2 = composableLambda;
        this.callback3 = fourthText;
        this.callback4 = fifthText;
        this.callback = callback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0: {
                ((Integer) obj2).intValue();
                // ORs 1 into the saved mask (for example, 6 becomes 7) before passing it through
                // updateChangedFlags.
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                int defaultFlags = ComposerUtils.updateChangedFlags(this.defaults);
                Function1 function13 = (Function1) this.callback3;
                Function1 function14 = (Function1) this.callback4;
                ProductCellKt.ProductCellLayout((Modifier) this.modifier, (ProductState) this.state, (ProductCellOptions) this.options, (ProductCellTheme) this.productCellTheme, this.flag, (ScreenOrigin) this.origin, (Function2) this.composableContent, this.callback, (Function1) this.callback2, function13, function14, composer, changedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) obj2).intValue();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function1 function1 = this.callback;
                // Unlike variant 0, the default mask is passed on as saved, without
                // updateChangedFlags.
                int defaults = this.defaults;
                AccountTextField.Content((String) this.modifier, (TextFieldTheme) this.state, this.flag, (String) this.options, (String) this.productCellTheme, (LabelTheme) this.origin, (Boolean) this.composableContent, (Painter) this.callback2, (String) this.callback3, (String) this.callback4, function1, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
