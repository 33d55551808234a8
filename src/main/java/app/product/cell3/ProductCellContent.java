/*
 * Holds a full set of product-card arguments and renders them by calling
 * ChatWindowHolder.renderProductCard when invoked with a Composer. There is a single path, and
 * each argument sits in its own typed field, so only the composer needs a cast.
 */
package app.product.cell3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import productcard.ChatWindowHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCellContent implements Function2 {
    public final Modifier modifier;
    public final ProductState productState;
    public final ProductCardOrientation orientation;
    public final ProductCellOptions options;
    public final ProductCellTheme theme;
    public final boolean showDetails;
    public final ScreenOrigin origin;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * onAddToCart is the third callback and is passed last among the three.
     */
    public final Function1 onAddToCart;

    public ProductCellContent(Modifier modifier, ProductState productState, ProductCardOrientation productCardOrientation, ProductCellOptions productCellOptions, ProductCellTheme productCellTheme, boolean z, ScreenOrigin screenOrigin, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.modifier = modifier;
        this.productState = productState;
        this.orientation = productCardOrientation;
        this.options = productCellOptions;
        this.theme = productCellTheme;
        this.showDetails = z;
        this.origin = screenOrigin;
        this.onClick = function1;
        this.onLongClick = function12;
        this.onAddToCart = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The mask is always updateChangedFlags(1), the same on every call. The second argument is
        // never read, so it may be null or of any type, but a first argument that isn't a Composer
        // throws ClassCastException. Arguments reach renderProductCard in the same order the
        // constructor received them.
        ChatWindowHolder.renderProductCard(this.modifier, this.productState, this.orientation, this.options, this.theme, this.showDetails, this.origin, this.onClick, this.onLongClick, this.onAddToCart, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
