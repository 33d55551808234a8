/*
 * Lays out the options of one variation selector for the width it is given as a Dp. A GRID
 * selector without multi-select goes to a flow layout whose content object is built anew on each
 * call. Every other case goes to a lazy row whose content object is cached in the composer and
 * rebuilt only when an input changes. The body is skipped only when the changed mask and C() both
 * allow it.
 */
package app.product.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import basket.BasketCheckoutBar;

import com.dorravex.model.config.AndroidAttributesConfig;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.vlayout.VSingleVariationSelector;
import com.dorravex.model.vlayout.VSingleVariationSelectorType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class VariationGridComposable implements Function3 {
    public final VSingleVariationSelector selector;
    public final boolean multiSelect;
    public final List options;
    public final ProductVariationState variationState;
    public final AndroidAttributesConfig androidAttributes;
    public final ProductState productState;
    public final Function1 onOptionClick;
    public final Function1 onOptionSelected;

    public VariationGridComposable(VSingleVariationSelector vSingleVariationSelector, boolean z, List list, ProductVariationState productVariationState, AndroidAttributesConfig androidAttributesConfig, ProductState productState, Function1 function1, Function1 function12) {
        this.selector = vSingleVariationSelector;
        this.multiSelect = z;
        this.options = list;
        this.variationState = productVariationState;
        this.androidAttributes = androidAttributesConfig;
        this.productState = productState;
        this.onOptionClick = function1;
        this.onOptionSelected = function12;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float fValue = ((Dp) obj).a;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // When bits 1 and 2 of the mask are both unset, they are filled in here: 4 if d(fValue)
        // returns true, otherwise 2.
        if ((iIntValue & 6) == 0) {
            iIntValue |= ((ComposerImpl) composer).d(fValue) ? 4 : 2;
        }
        // Drawing is skipped only when the mask bits under 19 equal 18 and C() is true. For
        // example, mask 18 or 26 with C() true skips, while mask 19 or 20 draws.
        if ((iIntValue & 19) != 18 || !((ComposerImpl) composer).C()) {
            if (this.selector.getType() == VSingleVariationSelectorType.GRID && !this.multiSelect) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each branch opens with Y and a distinct integer key and closes with a matching
                // p(false); the lazy branch nests a second pair around the cached lookup.
                composerImpl.Y(1475849016);
                Modifier.Companion modifierCompanion = Modifier.Companion.a;
                Modifier modifierFillWidth = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f);
                Integer cellSpacing = this.selector.getCellSpacing();
                // A null cell spacing counts as 0 here and for both gaps below, so the flow path
                // never uses the padding or the fallback of 5 that the lazy path uses.
                Modifier modifierPadded = androidx.compose.foundation.layout.a_2.n(modifierFillWidth, cellSpacing != null ? cellSpacing.intValue() : 0, 0.0f, 2);
                P.d_2 arrangement = P.l.a;
                Integer cellSpacing2 = this.selector.getCellSpacing();
                P.i_2 horizontalOrVertical = P.l.g(cellSpacing2 != null ? cellSpacing2.intValue() : 0);
                Integer cellSpacing3 = this.selector.getCellSpacing();
                P.V_2.d(modifierPadded, horizontalOrVertical, P.l.g(cellSpacing3 != null ? cellSpacing3.intValue() : 0), null, 0, 0, v0.c_2.d(443905185, new VariationFlowRowContent(this.options, fValue, this.selector, this.variationState, this.androidAttributes, this.productState, this.onOptionClick, this.onOptionSelected), composerImpl), composerImpl, 1572864, 56);
                composerImpl.p(false);
            } else {
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.Y(1477677055);
                Modifier modifierU2 = BasketCheckoutBar.conditional(Modifier.Companion.a, this.multiSelect, new ConditionalModifierFactory(this.selector, 2), NoOpModifierFactory.INSTANCE);
                P.d_2 arrangement2 = P.l.a;
                Integer cellSpacing4 = this.selector.getCellSpacing();
                // Falls back to the padding, then to 5, when no cell spacing is set
                if (cellSpacing4 == null && (cellSpacing4 = this.selector.getPadding()) == null) {
                    cellSpacing4 = 5;
                }
                // For example, no cell spacing and a padding of 12 give gaps of 12; with neither
                // set, the gap is 5.
                P.i_2 horizontalOrVertical2 = P.l.g(cellSpacing4.intValue());
                composerImpl2.Y(-1224400529);
                // The single | evaluates every call in this chain on each pass, whatever the
                // earlier results were. The width counts as changed when mask bits 1 to 3 equal 4,
                // the value set above when d(fValue) is true.
                boolean zI = composerImpl2.i(this.options) | ((iIntValue & 14) == 4) | composerImpl2.i(this.selector) | composerImpl2.i(this.variationState) | composerImpl2.i(this.androidAttributes) | composerImpl2.i(this.productState) | composerImpl2.h(this.multiSelect) | composerImpl2.g(this.onOptionClick) | composerImpl2.g(this.onOptionSelected);
                Object objM = composerImpl2.M();
                // The value read from M() is reused unless some input changed or it is the
                // n0.k_2.a marker; in either of those cases a new lazy content object is built and
                // stored with j0.
                if (zI || objM == n0.k_2.a) {
                    objM = new VariationLazyRowContent(fValue, this.androidAttributes, this.productState, this.variationState, this.selector, this.options, this.onOptionClick, this.onOptionSelected, this.multiSelect);
                    composerImpl2.j0(objM);
                }
                composerImpl2.p(false);
                W5.g_2.h(modifierU2, null, null, horizontalOrVertical2, null, null, false, null, (Function1) objM, composerImpl2, 0, 494);
                composerImpl2.p(false);
            }
        } else {
            ((ComposerImpl) composer).S();
        }
        return Unit.a;
    }
}
