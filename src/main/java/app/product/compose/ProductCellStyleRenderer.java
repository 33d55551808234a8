/*
 * Chooses and draws one product-cell composable from the ordinal of a VennStyles value, handing
 * each renderer only the parts of the captured state and callbacks it accepts. All sixteen
 * constructor values sit in final fields and are read on each invoke. The mask and C() decide
 * between rendering and calling S(). When rendering, every branch brackets its call with Y(key)
 * and p(false), and several branches read a drop-store flag from the config value that k returns
 * for AppConfigLocal.configLocal.
 */
package app.product.compose;

import A0.q_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.ConfigManager;

import basket.BasketCheckoutBar;

import chat.ChatDebugFlags;

import chatwindow.ChatWindowHolder;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.SuperCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import config.ConfigSource;

import countdown.CountdownComposables;

import app.keyevent.ItemsGrid;

import host.ProductCellHost;

import image.ProductCellImageRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import locals.AppConfigLocal;

import n0.o_2;

import padding.PaddingModifier;

import prefs.PreferenceStore;

import serializers.NullableSerializers;

import variant.ProductCellVariantT;

/**
 * Each constructor argument is stored as given, and there is no other state, so one instance draws
 * the same inputs every time it is invoked.
 */
public final class ProductCellStyleRenderer implements Function2 {
    public final VennStyles style;
    /**
     * Most branches wrap this modifier with PreferenceStore.applyCellModifier and cellTheme. Style
     * 21 receives it unwrapped, and style 18 does not use it.
     */
    public final Modifier modifier;
    public final ProductCellTheme cellTheme;
    public final ProductState productState;
    public final ProductCardOrientation orientation;
    public final ProductCellOptions cellOptions;
    /**
     * Passed to every branch, including the default.
     */
    public final Function1 onProductClick;
    public final Function2 onAddToBasket;
    /**
     * Every branch except styles 5 and 17 passes this callback on.
     */
    public final Function1 onFavouriteToggle;
    public final Function1 onVariantSelected;
    public final ScreenOrigin screenOrigin;
    public final Function1 onQuickAdd;
    /**
     * Read only by styles 11, 18 and 21.
     */
    public final boolean compact;
    /**
     * Read only by style 18.
     */
    public final Function1 onSwatchClick;
    /**
     * This theme and onSuperCellClick are read only by style 21, which uses superCellTheme in
     * place of cellTheme.
     */
    public final SuperCellTheme superCellTheme;
    public final Function1 onSuperCellClick;

    public ProductCellStyleRenderer(VennStyles style, Modifier modifier, ProductCellTheme cellTheme, ProductState productState, ProductCardOrientation orientation, ProductCellOptions cellOptions, Function1 onProductClick, Function2 onAddToBasket, Function1 onFavouriteToggle, Function1 onVariantSelected, ScreenOrigin screenOrigin, Function1 onQuickAdd, boolean compact, Function1 onSwatchClick, SuperCellTheme superCellTheme, Function1 onSuperCellClick) {
        this.style = style;
        this.modifier = modifier;
        this.cellTheme = cellTheme;
        this.productState = productState;
        this.orientation = orientation;
        this.cellOptions = cellOptions;
        this.onProductClick = onProductClick;
        this.onAddToBasket = onAddToBasket;
        this.onFavouriteToggle = onFavouriteToggle;
        this.onVariantSelected = onVariantSelected;
        this.screenOrigin = screenOrigin;
        this.onQuickAdd = onQuickAdd;
        this.compact = compact;
        this.onSwatchClick = onSwatchClick;
        this.superCellTheme = superCellTheme;
        this.onSuperCellClick = onSuperCellClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The cell renders unless the low two bits of the mask equal 2 and C() on the composer
        // returns true; in that case S() runs instead. A mask of 2 with C() false still renders.
        if ((((Number) o1).intValue() & 3) != 2 || !((o_2) composer).C()) {
            o_2 composerImpl = (o_2) composer;
            // The style's ordinal picks the cell composable; unmatched styles fall back to the default cell.
            switch (this.style.ordinal()) {
                case 1:
                    // Each branch calls Y with its own integer key before rendering and p(false)
                    // after. A new style needs both calls and a key that no other branch uses.
                    composerImpl.Y(-1009523631);
                    ChatDebugFlags.renderChatDefault(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onAddToBasket, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 2:
                    composerImpl.Y(-1008043133);
                    // The drop-store flag comes from the value k returns for
                    // AppConfigLocal.configLocal, cast to ConfigSource and then ConfigManager. A
                    // value of another type fails with ClassCastException at this cast.
                    ChatWindowHolder.renderChatWindowCell(0, composerImpl, PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.screenOrigin, this.productState, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, this.onAddToBasket, ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().isDropStore());
                    composerImpl.p(false);
                    break;
                case 3:
                    composerImpl.Y(-1013259782);
                    // Renderers like this one take 0 and the composer first and the flag last,
                    // while others take the composer and 0 at the end. Several callbacks share the
                    // type Function1, so passing them in the wrong order still compiles.
                    ChatDebugFlags.renderDropStoreCell(0, composerImpl, PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.screenOrigin, this.productState, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onFavouriteToggle, this.onVariantSelected, this.onAddToBasket, ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().isDropStore());
                    composerImpl.p(false);
                    break;
                case 4:
                    composerImpl.Y(-1012529329);
                    ProductCellImageRenderer.renderSimpleCell(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onAddToBasket, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 5:
                    composerImpl.Y(-1011791343);
                    // This renderer takes no favourite-toggle callback.
                    NullableSerializers.renderCell(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onAddToBasket, this.onProductClick, this.onQuickAdd, this.onVariantSelected, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 6:
                    composerImpl.Y(-1014073439);
                    ProductCellImageRenderer.renderImageCell(0, composerImpl, PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.screenOrigin, this.productState, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, this.onAddToBasket, ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().isDropStore());
                    composerImpl.p(false);
                    break;
                case 7:
                    composerImpl.Y(-1015604684);
                    // Reads the config value twice, once for isDropStore and once for
                    // getProductCellAdditionalAttributes, and passes neither screenOrigin nor
                    // onQuickAdd.
                    CountdownComposables.renderCellWithAttributes(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().isDropStore(), ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().getProductCellAdditionalAttributes(), this.onProductClick, this.onAddToBasket, this.onFavouriteToggle, this.onVariantSelected, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 8:
                    composerImpl.Y(-1007228329);
                    ChatWindowHolder.renderChatWindowCompact(0, composerImpl, PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.screenOrigin, this.productState, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onFavouriteToggle, this.onVariantSelected, this.onAddToBasket, ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().isDropStore());
                    composerImpl.p(false);
                    break;
                case 9:
                    composerImpl.Y(-1008783506);
                    ItemsGrid.renderItemsGrid(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onAddToBasket, this.onProductClick, this.onFavouriteToggle, this.onQuickAdd, this.onVariantSelected, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 10:
                    composerImpl.Y(-1011117403);
                    ProductCellVariantT.renderVariantCell(0, composerImpl, PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.screenOrigin, this.productState, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, this.onAddToBasket, ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().isDropStore());
                    composerImpl.p(false);
                    break;
                case 11:
                    composerImpl.Y(-1010305854);
                    // Passes compact in the last position, where the similar renderers pass the
                    // drop-store flag, so this branch reads no config.
                    CountdownComposables.renderCountdownCell(0, composerImpl, PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.screenOrigin, this.productState, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, this.onAddToBasket, this.compact);
                    composerImpl.p(false);
                    break;
                case 12:
                    composerImpl.Y(-1014811053);
                    // d_2.c receives the same arguments, in the same order, as renderSimpleCell in
                    // style 4.
                    io.channel.com.bumptech.glide.d_2.c(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onAddToBasket, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 14:
                    composerImpl.Y(-1006500480);
                    // Here the drop-store flag comes before screenOrigin, and only three callbacks
                    // are passed.
                    ChatWindowHolder.renderChatWindowB(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().isDropStore(), this.screenOrigin, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 15:
                    composerImpl.Y(-1005815039);
                    // Takes only the product-click, quick-add and favourite callbacks, and no
                    // screenOrigin.
                    ItemsGrid.renderItemsGridF(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 16:
                    composerImpl.Y(-1005245662);
                    ProductCellHost.renderHost(0, composerImpl, PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.screenOrigin, this.productState, this.cellTheme, this.orientation, this.cellOptions, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, this.onAddToBasket, ((ConfigManager) ((ConfigSource) composerImpl.k(AppConfigLocal.configLocal))).getInfoConfig().isDropStore());
                    composerImpl.p(false);
                    break;
                case 17:
                    composerImpl.Y(-1004438484);
                    // Passes neither the favourite nor the quick-add callback.
                    BasketCheckoutBar.renderBasketBar(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onAddToBasket, this.onProductClick, this.onVariantSelected, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 18:
                    composerImpl.Y(-1003850538);
                    // The modifier for this style is built from q_2.a instead of this.modifier, so
                    // a modifier given to the constructor is not applied here. This is the only
                    // branch that passes onSwatchClick.
                    PaddingModifier.renderPadded(0, composerImpl, PreferenceStore.applyCellModifier(q_2.a, this.cellTheme), this.screenOrigin, this.productState, this.cellTheme, this.orientation, this.cellOptions, this.onSwatchClick, this.onProductClick, this.onFavouriteToggle, this.onAddToBasket, this.compact);
                    composerImpl.p(false);
                    break;
                case 19:
                    composerImpl.Y(-1003152604);
                    io.channel.com.bumptech.glide.e_2.b(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onProductClick, this.onFavouriteToggle, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 20:
                    composerImpl.Y(-1002624953);
                    // Same argument list as e_2.b in style 19: only the product-click and
                    // favourite callbacks are passed.
                    CountdownComposables.renderCountdownAlt(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onProductClick, this.onFavouriteToggle, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                case 21:
                    composerImpl.Y(-1002093303);
                    // Skips applyCellModifier and cellTheme, and passes the raw modifier together
                    // with superCellTheme, compact and onSuperCellClick.
                    PreferenceStore.renderSuperCell(this.modifier, this.productState, this.orientation, this.cellOptions, this.superCellTheme, this.screenOrigin, this.compact, this.onSuperCellClick, this.onProductClick, this.onFavouriteToggle, this.onAddToBasket, composerImpl, 0);
                    composerImpl.p(false);
                    break;
                default:
                    // Reached by ordinals 0 and 13 and by any ordinal above 21. It calls
                    // renderChatDefault with the same arguments as style 1, but under its own Y
                    // key.
                    composerImpl.Y(-1001423951);
                    ChatDebugFlags.renderChatDefault(PreferenceStore.applyCellModifier(this.modifier, this.cellTheme), this.productState, this.orientation, this.cellOptions, this.cellTheme, this.screenOrigin, this.onAddToBasket, this.onProductClick, this.onQuickAdd, this.onFavouriteToggle, this.onVariantSelected, composerImpl, 0);
                    composerImpl.p(false);
                    break;
            }
        } else {
            ((o_2) composer).S();
        }
        return Unit.INSTANCE;
    }
}
