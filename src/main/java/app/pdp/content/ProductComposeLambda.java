/*
 * Stores the arguments for one of four large composable calls and replays them when invoked with a
 * composer and an Integer. The typed constructors fix kind 3 (variation selector tray content) and
 * kind 2 (search results composable); the general one takes kind as a parameter, which covers
 * kinds 0 and 1. Fields are named after the kind-3 call, but what they hold depends on kind, and
 * invoke casts them back per case. Every path sets the low bit of changedFlags before
 * updateChangedFlags, passes defaultFlags through unchanged and returns Unit.
 */
package app.pdp.content;

import app.productpage.OutfitPickerState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.config.StoreStockLocation;
import com.dorravex.model.shared.ImagePreferenceContext;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme;
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme;

import app.product.selector.StockStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.di.ConfigManager;

import app.theme.mapping.Router;

import app.search.ViewState;

import app.productcard.ProductStateMapper;

import app.pricing.PriceFormatter;

import currency.PriceCurrencyHandler;

import app.util.AppUtils;

import app.util.EditorialDialogsKt;

import layout.BoxScopeAlignment;

import runtime.ComposerUtils;

public final class ProductComposeLambda implements Function2 {
    // Selects which composable invoke() renders
    public final int kind;

    /**
     * First argument of the rendered call: a Modifier for kinds 2 and 3, a Router for kind 1 and
     * an OutfitPickerState for kind 0.
     */
    public final Object modifier;

    /**
     * Second argument: a List for kind 3, a Router for kind 2, a ViewState for kind 1 and an
     * ImagePreferenceContext for kind 0.
     */
    public final Object items;

    /**
     * Third argument: a ProductState for kind 3, a ViewState for kind 2, a ProductStateMapper for
     * kind 1 and a PriceCurrencyHandler for kind 0.
     */
    public final Object product;

    /**
     * Holds a StoreStockLocation for kind 3 and a CustomColumnSizeButtonTheme for kind 1. For kind
     * 2 it holds a ProductStateMapper, passed fifth after onSelected; for kind 0 it holds a
     * PriceFormatter.
     */
    public final Object stockLocation;

    /**
     * A StockStatus for kind 3 and a Function1 callback for the other kinds.
     */
    public final Object sourceModel;

    /**
     * A VariationSelectorTrayTheme for kind 3 and a Function1 for the other kinds.
     */
    public final Object trayTheme;

    /**
     * A ConfigManager for kind 3 and a Function1 for the other kinds.
     */
    public final Object variant;

    /**
     * A ProductVariationState for kind 3 and a Function1 for the other kinds.
     */
    public final Object variationState;

    public final Function1 onSelected;

    public final Function1 onChanged;

    public final Function2 onAction;

    /**
     * Turned into the callee's flags after its low bit is set; for example, 8 becomes 9 before
     * updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Passed to the callee unchanged as its last argument.
     */
    public final int defaultFlags;

    /**
     * Builds kind 3, which invoke handles in its default branch; the parameter types match that
     * branch's casts.
     */
    public ProductComposeLambda(Modifier modifier, List items, ProductState product, StoreStockLocation stockLocation, StockStatus sourceModel, VariationSelectorTrayTheme trayTheme, ConfigManager variant, ProductVariationState variationState, Function1 onSelected, Function1 onChanged, Function2 onAction, int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.items = items;
        this.product = product;
        this.stockLocation = stockLocation;
        this.sourceModel = sourceModel;
        this.trayTheme = trayTheme;
        this.variant = variant;
        this.variationState = variationState;
        this.onSelected = onSelected;
        this.onChanged = onChanged;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds kind 2. Parameters fill the fields of the same name, so items receives a Router and
     * stockLocation a ProductStateMapper, matching the casts in case 2.
     */
    public ProductComposeLambda(Modifier modifier, Router items, ViewState product, Function1 onSelected, ProductStateMapper stockLocation, Function1 onChanged, Function1 sourceModel, Function1 trayTheme, Function2 onAction, Function1 variant, Function1 variationState, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.items = items;
        this.product = product;
        this.onSelected = onSelected;
        this.stockLocation = stockLocation;
        this.onChanged = onChanged;
        this.sourceModel = sourceModel;
        this.trayTheme = trayTheme;
        this.onAction = onAction;
        this.variant = variant;
        this.variationState = variationState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * General constructor taking untyped objects. The caller picks kind and must supply objects
     * that match that case's casts, or invoke throws ClassCastException. Here onSelected and
     * onChanged come before sourceModel, unlike in the kind-3 constructor.
     */
    public ProductComposeLambda(Object modifier, Object items, Object product, Object stockLocation, Function1 onSelected, Function1 onChanged, Function1 sourceModel, Function1 trayTheme, Function2 onAction, Function1 variant, Function1 variationState, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.product = product;
        this.stockLocation = stockLocation;
        this.onSelected = onSelected;
        this.onChanged = onChanged;
        this.sourceModel = sourceModel;
        this.trayTheme = trayTheme;
        this.onAction = onAction;
        this.variant = variant;
        this.variationState = variationState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0: {
                ((Integer) p2).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                int updatedDefaults = defaultFlags;
                ProductDetailsSectionKt.ProductDetails((OutfitPickerState) this.modifier, (ImagePreferenceContext) items,
                        (PriceCurrencyHandler) product, (PriceFormatter) stockLocation, onSelected, onChanged,
                        (Function1) sourceModel, (Function1) trayTheme, onAction, (Function1) this.variant,
                        (Function1) this.variationState, composer, updatedFlags, updatedDefaults);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p2).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                int updatedDefaults = defaultFlags;
                Router router = (Router) this.modifier;
                Function1 variant = (Function1) this.variant;
                Function1 variationState = (Function1) this.variationState;
                app.search.results.SearchResultsKt.SearchResultsContent(router, (ViewState) items, (ProductStateMapper) product,
                        (CustomColumnSizeButtonTheme) stockLocation, onSelected, onChanged, (Function1) sourceModel,
                        (Function1) trayTheme, onAction, variant, variationState, composer, updatedFlags,
                        updatedDefaults);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) p2).intValue();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                int updatedDefaults = defaultFlags;
                app.search.results.SearchResultsKt.SearchResultsComposable((Modifier) this.modifier, (Router) items, (ViewState) product,
                        onSelected, (ProductStateMapper) stockLocation, onChanged, (Function1) sourceModel,
                        (Function1) trayTheme, onAction, (Function1) this.variant, (Function1) this.variationState,
                        composer, updatedFlags, updatedDefaults);
                return Unit.INSTANCE;
            }
            // Reached by kind 3 and by any kind outside 0–2.
            default: {
                ((Integer) p2).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                int updatedDefaults = defaultFlags;
                ConfigManager variant = (ConfigManager) this.variant;
                Function1 onChanged = this.onChanged;
                Function2 onAction = this.onAction;
                BoxScopeAlignment.VariationSelectorTrayContent((Modifier) this.modifier, (List) items,
                        (ProductState) product, (StoreStockLocation) stockLocation, (StockStatus) sourceModel,
                        (VariationSelectorTrayTheme) trayTheme, variant, (ProductVariationState) this.variationState,
                        onSelected, onChanged, onAction, composer, updatedFlags, updatedDefaults);
                return Unit.INSTANCE;
            }
        }
    }
}
