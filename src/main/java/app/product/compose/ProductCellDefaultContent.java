/*
 * Draws one product card at a fixed width in vertical orientation, using a style, product state,
 * cell options, cell and super-cell themes, and screen origin captured at construction. On each
 * Compose call it either skips or builds the card. The seven callbacks the card needs are created
 * once inside a replace group and kept in remembered slots, so later recompositions hand
 * ProductCardWithState the same callback instances together with the captured values.
 */
package app.product.compose;

import androidx.compose.runtime.Composer;

import app.productcard.ProductCardWithStateKt;

import app.compose.lambdas2.ComposeSlotModifiersKt;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.SuperCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import helpers.RememberHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


public final class ProductCellDefaultContent implements Function2 {
    public final float width;
    public final VennStyles style;
    public final ProductState productState;
    public final ProductCellOptions cellOptions;
    public final ProductCellTheme cellTheme;
    public final ScreenOrigin screenOrigin;
    public final SuperCellTheme superCellTheme;

    public ProductCellDefaultContent(float width, VennStyles style, ProductState productState, ProductCellOptions cellOptions, ProductCellTheme cellTheme, ScreenOrigin screenOrigin, SuperCellTheme superCellTheme) {
        this.width = width;
        this.style = style;
        this.productState = productState;
        this.cellOptions = cellOptions;
        this.cellTheme = cellTheme;
        this.screenOrigin = screenOrigin;
        this.superCellTheme = superCellTheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the other cell lambdas: a mask of 0 renders because 0 & 3 is 0, while
        // a mask whose low bits are 2 skips only when the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // The card's only layout constraint here is the captured width, applied through
            // widthDp on a fresh Modifier.
            Modifier modifier = ComposeSlotModifiersKt.widthDp(Modifier.Companion, this.width);
            ProductCardOrientation orientation = ProductCardOrientation.VERTICAL;
            Composer composerImpl = composer;
            // All seven remembered slots are read inside this one group under key 1849434622, and
            // the same key is passed to each later lookup.
            composerImpl.startReplaceGroup(1849434622);
            Object rememberedProductClick = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A callback is built only when the slot still holds the composer's empty marker,
            // which happens on first composition. After that the stored instance is reused, so the
            // card sees the same object on every recomposition.
            if (rememberedProductClick == empty) {
                rememberedProductClick = new NoopLambda(0);
                composerImpl.updateRememberedValue(rememberedProductClick);
            }
            Function1 onProductClick = (Function1) rememberedProductClick;
            // Each later slot is fetched through RememberHelpers.nextRememberedValue with the same
            // key and false, then filled the same way. The slots are read in a fixed order, so
            // moving or dropping one of these blocks shifts which stored object each cast
            // receives.
            Object rememberedFavouriteToggle = RememberHelpers.nextRememberedValue(1849434622, composerImpl, false);
            if (rememberedFavouriteToggle == empty) {
                rememberedFavouriteToggle = new NoopLambda(1);
                composerImpl.updateRememberedValue(rememberedFavouriteToggle);
            }
            Function1 onFavouriteToggle = (Function1) rememberedFavouriteToggle;
            Object rememberedVariantSelected = RememberHelpers.nextRememberedValue(1849434622, composerImpl, false);
            if (rememberedVariantSelected == empty) {
                rememberedVariantSelected = new NoopLambda(2);
                composerImpl.updateRememberedValue(rememberedVariantSelected);
            }
            Function1 onVariantSelected = (Function1) rememberedVariantSelected;
            Object rememberedQuickAdd = RememberHelpers.nextRememberedValue(1849434622, composerImpl, false);
            if (rememberedQuickAdd == empty) {
                rememberedQuickAdd = new NoopLambda(3);
                composerImpl.updateRememberedValue(rememberedQuickAdd);
            }
            Function1 onQuickAdd = (Function1) rememberedQuickAdd;
            Object rememberedAddToBasket = RememberHelpers.nextRememberedValue(1849434622, composerImpl, false);
            if (rememberedAddToBasket == empty) {
                // This slot holds an ErrorState2 built from (byte) 0 and 0 rather than a
                // NoopLambda, and it is cast to Function2 because the add-to-basket parameter
                // takes two arguments.
                rememberedAddToBasket = new ErrorState2((byte) 0, 0);
                composerImpl.updateRememberedValue(rememberedAddToBasket);
            }
            Function2 onAddToBasket = (Function2) rememberedAddToBasket;
            Object rememberedSwatchClick = RememberHelpers.nextRememberedValue(1849434622, composerImpl, false);
            if (rememberedSwatchClick == empty) {
                rememberedSwatchClick = new NoopLambda(4);
                composerImpl.updateRememberedValue(rememberedSwatchClick);
            }
            Function1 onSwatchClick = (Function1) rememberedSwatchClick;
            Object rememberedSuperCellClick = RememberHelpers.nextRememberedValue(1849434622, composerImpl, false);
            if (rememberedSuperCellClick == empty) {
                rememberedSuperCellClick = new NoopLambda(5);
                composerImpl.updateRememberedValue(rememberedSuperCellClick);
            }
            Function1 onSuperCellClick = (Function1) rememberedSuperCellClick;
            // Closes the group opened above before the card is emitted, so the card's own groups
            // sit outside it; leaving it out would unbalance the composer's groups.
            composerImpl.endReplaceGroup();
            // Passes 0 and false in fixed positions and the trailing integers 3456, 1797558 and
            // 256 unchanged. Any change to this parameter list has to keep those integers in step
            // with it.
            ProductCardWithStateKt.ProductCardWithState(modifier, this.style, 0, orientation, this.productState, this.cellOptions, this.cellTheme, this.screenOrigin, false, this.superCellTheme, onProductClick, onFavouriteToggle, onVariantSelected, onQuickAdd, onAddToBasket, onSwatchClick, onSuperCellClick, composerImpl, 3456, 1797558, 256);
        } else {
            // Skipping keeps the previous output, so none of the remembered slots are touched on
            // this path.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
