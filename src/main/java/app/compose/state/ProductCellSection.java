/*
 * Replays one of six product-cell detail composables that share a signature of flags, composer,
 * modifier, state and theme. The captured values and flag word are passed again on each invoke,
 * and the variant number picks the target. The int argument given to invoke is cast and then
 * ignored.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.basket.ProductCellDescription;
import app.productcell6.ProductCellComponents;
import product.cell2.ProductCellUi;
import app.product.cell2.ProductPriceKt;
import app.compose.summary.ProductCellDetailsBlock;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ProductCellSection implements Function2 {
    // Selects which composable this shared callback forwards to.
    public final int variant;
    public final ProductCellTheme theme;
    public final ProductState productState;
    public final Modifier modifier;
    /**
     * Flag word from the first call; invoke ORs in 1 and passes the result through
     * ComposerUtils.updateChangedFlags.
     */
    public final int changed;

    /**
     * Fixes variant at 5, so instances built here always reach the default branch and
     * ProductCellDescription.renderDetails; here the flag word comes first, but it comes fourth in
     * the other constructor.
     */
    public ProductCellSection(int changed, Modifier modifier, ProductState productState, ProductCellTheme productCellTheme) {
        this.variant = 5;
        this.theme = productCellTheme;
        this.productState = productState;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * General form with variant as the last argument: 0 through 4 pick specific targets and any
     * other value falls to the default branch.
     */
    public ProductCellSection(Modifier modifier, ProductState productState, ProductCellTheme productCellTheme, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.productState = productState;
        this.theme = productCellTheme;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // These casts run before the switch, so a non-Composer or non-Integer argument throws
        // whatever the variant; the getClass or intValue in each branch then throws for a null
        // Integer.
        Integer num = (Integer) obj2;
        // 0 goes to ProductCellDetailsKt.ProductDetails, 1 to ProductPrice, 2 to
        // ProductCellUi.renderDetails, 3 to detailsBlock and 4 to
        // ProductCellComponents.ProductDetails; two targets share the name ProductDetails but live
        // in different classes.
        switch (variant) {
            case 0:
                num.getClass();
                ProductCellDetailsKt.ProductDetails(ComposerUtils.updateChangedFlags(this.changed | 1), composer, this.modifier, this.productState, this.theme);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                ProductPriceKt.ProductPrice(ComposerUtils.updateChangedFlags(this.changed | 1), composer, this.modifier, this.productState, this.theme);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProductState productState = this.productState;
                ProductCellTheme productCellTheme = this.theme;
                ProductCellUi.renderDetails(changedFlags, composer, this.modifier, productState, productCellTheme);
                return Unit.INSTANCE;
            case 3:
                num.getClass();
                ProductCellDetailsBlock.detailsBlock(ComposerUtils.updateChangedFlags(this.changed | 1), composer, this.modifier, this.productState, this.theme);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProductState productState2 = this.productState;
                ProductCellTheme productCellTheme2 = this.theme;
                ProductCellComponents.ProductDetails(changedFlags2, composer, this.modifier, productState2, productCellTheme2);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int changedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ProductCellTheme productCellTheme3 = this.theme;
                ProductState productState3 = this.productState;
                ProductCellDescription.renderDetails(changedFlags3, composer, this.modifier, productState3, productCellTheme3);
                return Unit.INSTANCE;
        }
    }
}
