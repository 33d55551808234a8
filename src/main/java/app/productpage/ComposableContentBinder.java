/*
 * Packs the arguments of one composable call into a single two-argument function, so the call can
 * be made later with a Composer. Each constructor stores seven values in untyped fields, plus an
 * int of flags and a kind. invoke switches on kind, casts the fields back to the parameter types
 * of the matching composable, and calls it with the composer and a recomputed changed-flags value.
 * Field names say nothing reliable about content: the same field holds a theme in one kind and a
 * callback in another. The kind must therefore agree with how the fields were filled, or a cast in
 * invoke fails.
 */
package app.productpage;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import account.AccountStateHolder;
import actions.ActionButtonClickListener;
import app.basket2.AddToBasketResultHandler;
import app.compose.productcell.ProductCellContentKt;
import app.filter.FilterViewState;
import app.pricing.PriceFormatter;
import app.product.cell4.ProductCell;
import app.productcell2.ProductCellComposables;
import app.ui.content.ContentPadding;
import app.util.AppUtils;
import app.util.EditorialDialogsKt;
import categories.SubcategoryListKt;
import chat.ChatWindowHolder;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.base.ListSeparatorTheme;
import com.dorravex.model.theme.base.ListTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;
import core.ActionCallback;
import drawing.ContentLambda;
import filters.FilterScreenKt;
import io.channel.com.bumptech.glide.OrderCard;
import modules.ProductPageContentKt;
import productcellt.ProductCellVariantT;
import runtime.ComposerUtils;
import shared.CommonKt;
import styling.ColorUtils2;
import uicore.Alignment2;
import uicore.ModifierCompanion;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kinds 0 to 12 each have their own case. Kind 13, set by the labelled-row constructor, and any
 * other unlisted value fall through to default.
 */
public final class ComposableContentBinder implements Function2 {
    /**
     * The seven value slots are untyped. Which slot holds which argument is fixed per kind by the
     * constructor and read back by the matching case.
     */
    public final Object callback1;
    public final Object callback2;
    /**
     * Changed flags given at construction. invoke forces the low bit on before passing the value
     * to updateChangedFlags.
     */
    public final int flags;
    public final int kind;
    public final Object state;
    public final Object theme;
    public final Object theme2;
    public final Object viewModel;
    public final Object modifier;

    /**
     * Fixes kind 7 and fills the slots the way case 7 reads them: the LabelTheme goes into
     * modifier, the scroll callback into theme and the result handler into theme2.
     */
    public ComposableContentBinder(PdpState pdpState, ProductPageViewModel productPageViewModel, LabelTheme labelTheme, AddToBasketResultHandler addToBasketResultHandler, Function1 collectFullPageImages, Function1 onAddToBasketResultHandled, Function0 scrollToImages, int i) {
        this.kind = 7;
        this.state = pdpState;
        this.viewModel = productPageViewModel;
        this.modifier = labelTheme;
        this.theme2 = addToBasketResultHandler;
        this.callback1 = collectFullPageImages;
        this.callback2 = onAddToBasketResultHandled;
        this.theme = scrollToImages;
        this.flags = i;
    }

    /**
     * Fixes kind 2 for the subcategory list. The separator theme is held in viewModel and the
     * navigation callback in callback2.
     */
    public ComposableContentBinder(Modifier modifier, List list, ListTheme listTheme, LabelTheme labelTheme, Function1 Subcategories, ListSeparatorTheme listSeparatorTheme, Function1 navigateToCategory, int i) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = list;
        this.theme = listTheme;
        this.theme2 = labelTheme;
        this.callback1 = Subcategories;
        this.viewModel = listSeparatorTheme;
        this.callback2 = navigateToCategory;
        this.flags = i;
    }

    /**
     * Fixes kind 13, which has no case of its own and is handled by default. The label theme sits
     * in callback2, and the two Function2 sections sit in theme2 and viewModel.
     */
    public ComposableContentBinder(Modifier modifier, ContentLambda productName, LabelTheme priceSection, Function2 saleSection, Function2 rebrickableSection, Function0 onIdeaClick, Function1 vipSection, int i) {
        this.kind = 13;
        this.modifier = modifier;
        this.state = productName;
        this.callback2 = priceSection;
        this.theme2 = saleSection;
        this.viewModel = rebrickableSection;
        this.theme = onIdeaClick;
        this.callback1 = vipSection;
        this.flags = i;
    }

    /**
     * Fixes kind 1 for the action buttons. The cell theme is kept in modifier and the product
     * click callback in viewModel.
     */
    public ComposableContentBinder(ProductCellTheme cellTheme, ProductState productState, ProductCellOptions options, Function2 content, Function1 onPrimaryAction, Function1 onSecondaryAction, Function1 onProductClick, int i) {
        this.kind = 1;
        this.modifier = cellTheme;
        this.state = productState;
        this.theme = options;
        this.theme2 = content;
        this.callback1 = onPrimaryAction;
        this.callback2 = onSecondaryAction;
        this.viewModel = onProductClick;
        this.flags = i;
    }

    /**
     * The caller chooses the kind. Slots are filled in the argument order that cases 3, 9 and 12
     * pass them, with the fourth value in viewModel ahead of both callbacks.
     */
    public ComposableContentBinder(Object first, ProductState productState, Object second, Object third, Object fourth, Function1 firstCallback, Function1 secondCallback, int i, int kind) {
        this.kind = kind;
        this.modifier = first;
        this.state = productState;
        this.theme = second;
        this.theme2 = third;
        this.viewModel = fourth;
        this.callback1 = firstCallback;
        this.callback2 = secondCallback;
        this.flags = i;
    }

    /**
     * The caller chooses the kind. The ActionCallback goes last, into viewModel, which matches the
     * argument order of cases 6, 10 and 11; those cases pass both callbacks before viewModel.
     */
    public ComposableContentBinder(Object first, ProductState productState, Object second, Object third, Function1 firstCallback, Function1 secondCallback, ActionCallback actionCallback, int i, int kind) {
        this.kind = kind;
        this.modifier = first;
        this.state = productState;
        this.theme = second;
        this.theme2 = third;
        this.callback1 = firstCallback;
        this.callback2 = secondCallback;
        this.viewModel = actionCallback;
        this.flags = i;
    }

    /**
     * The caller chooses the kind, and every slot is untyped. The order modifier, state,
     * callback1, callback2, theme, theme2, viewModel is the argument order of cases 0, 4, 5 and 8.
     */
    public ComposableContentBinder(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int i, int kind) {
        this.kind = kind;
        this.modifier = first;
        this.state = second;
        this.callback1 = third;
        this.callback2 = fourth;
        this.theme = fifth;
        this.theme2 = sixth;
        this.viewModel = seventh;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Example: stored flags 6 become 7 before updateChangedFlags. Every case
                // recomputes this value the same way from the stored flags, not from the second
                // argument.
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function0 secondAction = (Function0) this.theme2;
                ProductPageViewModel pageViewModel = (ProductPageViewModel) this.viewModel;
                // Sticky call-to-action: the page state is in state, the two Function1 callbacks
                // are in callback1 and callback2, and the two Function0 actions are in theme and
                // theme2.
                SmartStickyCtaKt.SmartStickyCta((Modifier) this.modifier, (PdpState) this.state, (Function1) this.callback1, (Function1) this.callback2, (Function0) this.theme, secondAction, pageViewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function1 onSecondaryAction = (Function1) this.callback2;
                Function1 onProductClick = (Function1) this.viewModel;
                ProductCellComposables.renderActionButtons((ProductCellTheme) this.modifier, (ProductState) this.state, (ProductCellOptions) this.theme, (Function2) this.theme2, (Function1) this.callback1, onSecondaryAction, onProductClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ListSeparatorTheme listSeparatorTheme = (ListSeparatorTheme) this.viewModel;
                Function1 onCategoryClick = (Function1) this.callback2;
                SubcategoryListKt.SubcategoryList((Modifier) this.modifier, (List) this.state, (ListTheme) this.theme, (LabelTheme) this.theme2, (Function1) this.callback1, listSeparatorTheme, onCategoryClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function1 addToCart = (Function1) this.callback1;
                Function1 openProductPage = (Function1) this.callback2;
                ProductCell.ProductCellLayout((Modifier) this.modifier, (ProductState) this.state, (ProductCellOptions) this.theme, (ProductCellTheme) this.theme2, (Function2) this.viewModel, addToCart, openProductPage, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                // Cases 4 and 5 use the same slot order. In case 4, modifier holds the content
                // padding. In case 5, modifier holds the filter view state and the padding moves
                // to state.
                ColorUtils2.SectionListScreen((ContentPadding) this.modifier, (List) this.state, (Function1) this.callback1, (Function2) this.callback2, (Function0) this.theme, (Function0) this.theme2, (Function0) this.viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                FilterScreenKt.FilterScreen((FilterViewState) this.modifier, (ContentPadding) this.state, (Function1) this.callback1, (Function2) this.callback2, (Function0) this.theme, (Function0) this.theme2, (Function0) this.viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function1 secondCallback = (Function1) this.callback2;
                Function1 thirdCallback = (Function1) this.viewModel;
                // Case 6 casts viewModel to Function1 as the third callback. Its options and cell
                // theme come from theme and theme2, as in case 3.
                ProductCellVariantT.ProductCellVariant((Modifier) this.modifier, (ProductState) this.state, (ProductCellOptions) this.theme, (ProductCellTheme) this.theme2, (Function1) this.callback1, secondCallback, thirdCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                AddToBasketResultHandler addToBasketResultHandler = (AddToBasketResultHandler) this.theme2;
                Function1 onAddToBasketResultHandled = (Function1) this.callback2;
                Function0 scrollToImages = (Function0) this.theme;
                // Arguments go out in the page content's order, not the slot order: state,
                // viewModel and the LabelTheme stored in modifier come first.
                ProductPageContentKt.ProductPageContent((PdpState) this.state, (ProductPageViewModel) this.viewModel, (LabelTheme) this.modifier, addToBasketResultHandler, (Function1) this.callback1, onAddToBasketResultHandled, scrollToImages, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Alignment2 alignment = (Alignment2) this.callback2;
                ContentLambda content = (ContentLambda) this.viewModel;
                // Here callback1 holds a cell theme and callback2 an alignment, not callbacks. The
                // content lambda is in viewModel and the screen origin in theme.
                OrderCard.Content((Modifier) this.modifier, (ProductState) this.state, (ProductCellTheme) this.callback1, alignment, (ScreenOrigin) this.theme, (ProductCellOptions) this.theme2, content, composer, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                Function1 addToCart = (Function1) this.callback1;
                Function1 openProductPage = (Function1) this.callback2;
                // Cases 3 and 9 read the same slots but cast them differently. Here modifier is a
                // ModifierCompanion, theme is the cell theme and theme2 is the options, whereas
                // case 3 reads theme as options and theme2 as the cell theme.
                ProductCellContentKt.priceSection((ModifierCompanion) this.modifier, (ProductState) this.state, (ProductCellTheme) this.theme, (ProductCellOptions) this.theme2, (Function2) this.viewModel, addToCart, openProductPage, composer, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                // Cases 10, 11 and 12 all take a ModuleConfig from modifier and a ProductState
                // from state. They differ in what theme, theme2 and viewModel hold; for example,
                // case 11 reads a Locale from theme and case 12 reads an AccountStateHolder from
                // viewModel.
                AppUtils.SubscriptionSelectorModule((ModuleConfig) this.modifier, (ProductState) this.state, (ProductVariationState) this.theme, (PriceFormatter) this.theme2, (Function1) this.callback1, (Function1) this.callback2, (Function2) this.viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                EditorialDialogsKt.VariantModule((ModuleConfig) this.modifier, (ProductState) this.state, (Locale) this.theme, (ProductVariationState) this.theme2, (Function1) this.callback1, (Function1) this.callback2, (Function1) this.viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ChatWindowHolder.ChatModule((ModuleConfig) this.modifier, (ProductState) this.state, (ProductVariationState) this.theme, (ActionButtonClickListener) this.theme2, (AccountStateHolder) this.viewModel, (Function1) this.callback1, (Function1) this.callback2, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // Reached by kind 13 and by any kind value not listed above. A binder built with
                // an unknown kind therefore renders the labelled section row, and the casts fail
                // if the slots were filled for another layout.
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
                ContentLambda productName = (ContentLambda) this.state;
                Function0 onIdeaClick = (Function0) this.theme;
                Function1 vipSection = (Function1) this.callback1;
                CommonKt.LabeledSectionRow((Modifier) this.modifier, productName, (LabelTheme) this.callback2, (Function2) this.theme2, (Function2) this.viewModel, onIdeaClick, vipSection, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
