/*
 * Replays one of seven quantity-picker or footer composables that take modifier, state, theme, a
 * content slot and one callback. The constructor captures these together with the flag word and a
 * variant. When invoke receives a Composer and an int, it ignores the int beyond a cast and passes
 * the captured values to the target chosen by variant. Unlike the sibling wrappers, these targets
 * take the composer and flags as their last two arguments.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.productcell7.ProductCellComposables;
import product2.ProductCellFooterImpl;
import app.productcell5.ProductCellQuantityPickerKt;
import app.compose.pricing.ProductQuantityPickerKt;
import app.compose.quantity.ProductCellPriceImpl;
import app.compose.stepper.QuantityStepperKt;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ProductCellWrapper2 implements Function2 {
    // Selects which composable this shared callback forwards to.
    public final int variant;
    public final Modifier modifier;
    public final ProductState productState;
    public final ProductCellTheme theme;
    public final Function2 content;
    public final Function1 action;
    /**
     * Flag word from the first call; each branch ORs in bit 0 before
     * ComposerUtils.updateChangedFlags, so 4 becomes 5 while 5 stays 5.
     */
    public final int changed;

    /**
     * This is the only constructor: the flag word and then the variant come last, after the
     * content slot and the action callback.
     */
    public ProductCellWrapper2(Modifier modifier, ProductState productState, ProductCellTheme productCellTheme, Function2 function2, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.productState = productState;
        this.theme = productCellTheme;
        this.content = function2;
        this.action = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 goes to QuantityPickerCell.QuantityPicker, 1 to ProductQuantityPicker, 2 to
        // ProductCellPriceImpl.QuantityPicker, 3 to ProductCellQuantityPicker, 4 to
        // QuantityStepper and 5 to ProductCellFooter; 6 and every other value, negatives included,
        // reach ProductCellComposables.QuantityPicker.
        switch (this.variant) {
            case 0:
                // The getClass call on the cast argument makes a null or non-Integer int argument
                // fail before anything is drawn.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function2 function2 = this.content;
                Function1 function1 = this.action;
                // Three different classes expose a method named QuantityPicker, so the owning
                // class, not the method name, decides which one a variant reaches.
                QuantityPickerCell.QuantityPicker(this.modifier, this.productState, this.theme, function2, function1, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function2 function22 = this.content;
                Function1 function12 = this.action;
                ProductQuantityPickerKt.ProductQuantityPicker(this.modifier, this.productState, this.theme, function22, function12, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function2 function23 = this.content;
                Function1 function13 = this.action;
                ProductCellPriceImpl.QuantityPicker(this.modifier, this.productState, this.theme, function23, function13, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                // Same call as in the other branches, with the fields read inline instead of
                // through locals.
                ProductCellQuantityPickerKt.ProductCellQuantityPicker(this.modifier, this.productState, this.theme, this.content, this.action, composer4, changedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function2 function24 = this.content;
                Function1 function14 = this.action;
                QuantityStepperKt.QuantityStepper(this.modifier, this.productState, this.theme, function24, function14, composer5, changedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags6 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function2 function25 = this.content;
                Function1 function15 = this.action;
                ProductCellFooterImpl.ProductCellFooter(this.modifier, this.productState, this.theme, function25, function15, composer6, changedFlags6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags7 = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function2 function26 = this.content;
                Function1 function16 = this.action;
                // Catch-all target: a variant outside 0 to 5 renders this picker instead of
                // failing.
                ProductCellComposables.QuantityPicker(this.modifier, this.productState, this.theme, function26, function16, composer7, changedFlags7);
                return Unit.INSTANCE;
        }
    }
}
