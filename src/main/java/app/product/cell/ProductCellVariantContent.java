/*
 * Wraps a single small product-cell piece, such as a price, label or row, as a Function2 taking a
 * Composer and an int, using only the product state, theme and caller flags captured at
 * construction. The variant in a picks among twelve branches, eleven numbered and a default, each
 * calling a different composable with the state, theme, composer and updated flags in that order.
 * The int passed to invoke is only unboxed; the flags forwarded always come from d with the low
 * bit set.
 */
package app.product.cell;

import app.compose.state.ProductCellContent2;
import app.product.cell2.ProductCellRows;
import product.cell2.ProductCellUi;
import app.product.cell3.ProductCellContent3;
import app.product.ui.ProductCellStock;
import app.productcell.ProductDetailsComposables;
import app.productcell4.ProductCell;
import app.productcell4.ProductCellContent;
import app.productcell6.ProductCellComponents;
import app.productcell7.ProductCellKt;
import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;

import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductCellVariantContent implements Function2 {
    /**
     * Values 0 to 10 select a numbered case; 11 and any value outside that range, negatives
     * included, reach the default branch.
     */
    public final int a;
    public final ProductState b;
    public final ProductCellTheme c;
    /**
     * Caller's changed flags, the only source of the flags each branch forwards.
     */
    public final int d;

    /**
     * The variant comes last, after the flags; swapping the two int arguments still compiles but
     * routes to a different branch and forwards different flags.
     */
    public ProductCellVariantContent(ProductState productState, ProductCellTheme productCellTheme, int changed, int variant) {
        this.a = variant;
        this.b = productState;
        this.c = productCellTheme;
        this.d = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.a) {
            case 0: {
                // The casts throw ClassCastException for a non-Composer or non-Number argument,
                // and a null second argument fails on intValue.
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // For d = 2 this passes 3; for d = 3 it passes 3 unchanged.
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                // Three classes in this file expose a renderPrice: ProductCellViewsKt here (same
                // package, no import), ProductCellContent3 in case 7 and
                // app.productcell7.ProductCellKt in the default branch.
                ProductCellViewsKt.renderPrice(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                ProductCellContent2.Prices(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                // Cases 2 and 3 call two different members of the same ProductDetailsComposables
                // class, the row here and the label next.
                ProductDetailsComposables.ProductDetailsRow(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                ProductDetailsComposables.ProductDetailsLabel(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                // ProductCellStock is imported from app.product.ui.
                ProductCellStock.StockLabel(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                // ProductCellRows comes from app.product.cell2, while ProductCellUi in case 6
                // comes from product.cell2 without the app prefix.
                ProductCellRows.nameRow(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                ProductCellUi.ProductInfoRow(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                ProductCellContent3.renderPrice(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                // ProductCell here and ProductCellContent in case 9 both come from
                // app.productcell4; that import hides this package's own ProductCellContent class.
                ProductCell.VariationLabel(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                ProductCellContent.priceBlock(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                // ProductCellComponents is imported from app.productcell6.
                ProductCellComponents.ProductPrice(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.d | 1);
                // Reached for 11 and every other value not listed above.
                ProductCellKt.renderPrice(this.b, this.c, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
