/*
 * Packages one of many composable calls as a Kotlin Function2 that is run later with a Composer
 * and a boxed int. The constructors store up to four arguments in generic slots, along with the
 * captured change flags and a variant number. invoke switches on that number, casts each slot back
 * to the type the chosen branch's target expects, and forwards the values with the Composer and
 * adjusted flags. Typed constructors fix the variant and slot layout together, while the two
 * generic ones let the caller pick the variant, so the caller must place values in the slots that
 * case reads. Branches 17 and 18 pass flags differently and return the callee's result; every
 * other branch returns the shared unit value.
 */
package app.product.cell4;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.actions.ActionButtonClickListener;
import app.actions.ActionCallback;
import app.basket.footer.BasketFooterKt;
import app.basket2.AddToBasketResultHandler;
import app.buttons.ButtonLinker;
import app.categorypage.ProductComposablesKt;
import app.chat.ChatWindowHolder;
import app.common.ModifierCompanion;
import app.compose.screens.OrdersViewModel;
import app.filter.FilterViewModel;
import app.filter.sheet.FilterBottomSheets;
import app.loyalty.tiers.ImageGridLayoutKt;
import app.modifiers.ClickModifiers;
import app.moduleloader.UiUtils;
import app.navigation.AppNavigator;
import app.orders.OrderScreenKt;
import app.pricing.PriceFormatter;
import app.product.countdown.CountdownComposables;
import app.product.cell.ProductCellHost;
import app.product.selector.StockStatus;
import app.product.variant.ProductCellVariantT;
import app.productpage.PdpState;
import app.product2.BasketSheetKt;
import app.product2.BasketSheetState;
import app.settings.CountrySettingsItem;
import app.support.AccountScreenComposables;
import app.support.SupportHelpers;
import app.ui.layout.BoxScopeAlignment;
import app.ui.loading.LoadingIndicator;
import app.dordatec.support.CommonHelpers;
import app.account.AccountTextField;
import drawing.ComposableContent;
import orders.OrderItem;
import product2.ProductCellRenderer;
import runtime.ComposerUtils;

import com.dorravex.model.api.loyalty.LoyaltySummaryResponse;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.StoreStockLocation;
import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductMetaFieldState;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.ThemeStyle;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.basket.BasketInfoBarTheme;
import com.dorravex.model.theme.loyalty.AndroidWalletResponse;
import com.dorravex.model.theme.plp.BottomSheetStyle;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme;
import com.dorravex.model.theme.product.MetafieldAttribute;
import com.dorravex.model.theme.product.ProductCellOptions;
import com.dorravex.model.vlayout.VLoyaltyBarcodeCard;
import com.dorravex.model.vlayout.VProductInfoBar;
import com.dorravex.model.vlayout.VRelatedProductsCarousel;

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionsScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileUploadErrorComponentKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    /**
     * Generic slot whose type depends on variant, for example a Modifier for 0, a ScreenOrigin for
     * 3, a FilterViewModel for 4 or a String for 18; a mismatched value fails at the cast in
     * invoke.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * Compose change bits captured when the call was built; most branches OR in 1 and run the
     * result through ComposerUtils.computeChangedFlags, while 17 and 18 hand it over unchanged as
     * a separate argument.
     */
    public final int changedFlags;
    // Selects which composable the captured arguments are forwarded to
    public final int variant;

    /**
     * Fully generic form: nothing checks that variant has its own case or that the four slots hold
     * what that case casts them to, so any number without a case lands in the default
     * order-actions branch.
     */
    public ComposableDispatcher(int changedFlags, int variant, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes variant 3 with ScreenOrigin in firstArg and ProductState in secondArg, which is the
     * reverse of the call order; case 3 reads them back in that reversed order.
     */
    public ComposableDispatcher(int changedFlags, ScreenOrigin screenOrigin, ProductState productState, ProductCellTheme productCellTheme, ProductCellOptions productCellOptions) {
        this.variant = 3;
        this.secondArg = productState;
        this.firstArg = screenOrigin;
        this.fourthArg = productCellOptions;
        this.thirdArg = productCellTheme;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 1 stores the MetafieldAttribute in secondArg and the theme in thirdArg, and case 1
     * passes thirdArg before secondArg, so the theme reaches the callee second.
     */
    public ComposableDispatcher(LayoutWeightElement layoutWeightElement, ProductCellTheme productCellTheme, MetafieldAttribute metafieldAttribute, ProductMetaFieldState productMetaFieldState, int changedFlags) {
        this.variant = 1;
        this.firstArg = layoutWeightElement;
        this.thirdArg = productCellTheme;
        this.secondArg = metafieldAttribute;
        this.fourthArg = productMetaFieldState;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 6 keeps the callback in thirdArg and the list in fourthArg; case 6 swaps them back
     * so the list precedes the callback in the call.
     */
    public ComposableDispatcher(VariationSelectorTrayTheme variationSelectorTrayTheme, ProductVariationState productVariationState, List list, Function1 callback, int changedFlags) {
        this.variant = 6;
        this.firstArg = variationSelectorTrayTheme;
        this.secondArg = productVariationState;
        this.fourthArg = list;
        this.thirdArg = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 16 places text in secondArg and the list in fourthArg; case 16 passes the list
     * second and the text third.
     */
    public ComposableDispatcher(VRelatedProductsCarousel vRelatedProductsCarousel, List list, String text, Function1 callback, int changedFlags) {
        this.variant = 16;
        this.firstArg = vRelatedProductsCarousel;
        this.fourthArg = list;
        this.secondArg = text;
        this.thirdArg = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Lets the caller choose the variant for a target plus two ActionCallback values; the chosen
     * case must accept ActionCallback objects from secondArg and thirdArg and a List from
     * fourthArg, otherwise invoke throws ClassCastException.
     */
    public ComposableDispatcher(Object target, List list, ActionCallback firstCallback, ActionCallback secondCallback, int changedFlags, int variant) {
        this.variant = variant;
        this.firstArg = target;
        this.fourthArg = list;
        this.secondArg = firstCallback;
        this.thirdArg = secondCallback;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 2 puts the Modifier in firstArg, but case 2 passes it last after the list, callback
     * and content lambda.
     */
    public ComposableDispatcher(List list, Function1 callback, Function2 content, Modifier modifier, int changedFlags) {
        this.variant = 2;
        this.fourthArg = list;
        this.secondArg = callback;
        this.thirdArg = content;
        this.firstArg = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // One shared return value for every branch except 17 and 18.
        Unit unit = Unit.a;
        // fourthArg is read once here and used as a local by all branches.
        Object fourth = this.fourthArg;
        // The variant chosen at construction alone decides the target; the same instance can be
        // invoked repeatedly and always replays the same captured values.
        switch (this.variant) {
            case 0: {
                // The incoming boxed int is unboxed but not used; only the flags captured at
                // construction drive the call.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Setting the lowest bit before conversion means, for example, captured flags of 6
                // become 7, while 7 stays 7; the same step repeats in every branch except 17 and
                // 18.
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                Modifier modifier = (Modifier) this.firstArg;
                ProductState productState = (ProductState) this.secondArg;
                ProductCellTheme productCellTheme = (ProductCellTheme) this.thirdArg;
                List list = (List) fourth;
                // Case 0 has no typed constructor, so it is built through the generic one with
                // Modifier, ProductState, ProductCellTheme and List in slot order.
                ProductCellComposables.renderProductCell(modifier, productState, productCellTheme, list, composer, flags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // The cast order firstArg, thirdArg, secondArg mirrors how the variant-1
                // constructor filled the slots.
                ProductCellComposables.renderMetafieldAttribute((LayoutWeightElement) this.firstArg, (ProductCellTheme) this.thirdArg, (MetafieldAttribute) this.secondArg, (ProductMetaFieldState) fourth, composer, flags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Slot order is reversed from the call order; see the variant-2 constructor.
                ClickModifiers.clickableItems((List) fourth, (Function1) this.secondArg, (Function2) this.thirdArg, (Modifier) this.firstArg, composer, flags);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // ProductState comes from secondArg and ScreenOrigin from firstArg, matching the
                // variant-3 constructor.
                ProductCellRenderer.renderImagesAndCornerTags((ProductState) this.secondArg, (ScreenOrigin) this.firstArg, (ProductCellOptions) fourth, (ProductCellTheme) this.thirdArg, composer, flags);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Built through a generic constructor: firstArg must be a FilterViewModel,
                // secondArg a BottomSheetStyle, thirdArg a Function2 and fourthArg a List.
                FilterBottomSheets.FilterGroupList((FilterViewModel) this.firstArg, (BottomSheetStyle) this.secondArg, (Function2) this.thirdArg, (List) fourth, composer, flags);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // secondArg is cast to ArrayList rather than List, so a caller passing another
                // List type fails here.
                ProductComposablesKt.addToBagButton((PdpState) this.firstArg, (ArrayList) this.secondArg, (LabelTheme) this.thirdArg, (Function1) fourth, composer, flags);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Reads the callback from thirdArg and the list from fourthArg, as stored by the
                // variant-6 constructor.
                BoxScopeAlignment.renderVariationSelector((VariationSelectorTrayTheme) this.firstArg, (ProductVariationState) this.secondArg, (List) fourth, (Function1) this.thirdArg, composer, flags);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // fourthArg carries a Function2 here, not a List as in most other branches.
                BoxScopeAlignment.renderStockStatus((VariationSelectorTrayTheme) this.firstArg, (StoreStockLocation) this.secondArg, (StockStatus) this.thirdArg, (Function2) fourth, composer, flags);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Cases 8 to 13, 15 and 21 all take a ModuleConfig from firstArg; they differ in
                // what the other three slots must hold.
                ImageGridLayoutKt.ImageGridLayout((ModuleConfig) this.firstArg, (Map) this.secondArg, (Function1) this.thirdArg, (Function1) fourth, composer, flags);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // thirdArg must be a Map and fourthArg a Function1.
                UiUtils.RecommendationsSection((ModuleConfig) this.firstArg, (ProductState) this.secondArg, (Map) this.thirdArg, (Function1) fourth, composer, flags);
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Unlike case 9, thirdArg is a String here.
                ProductCellVariantT.renderVariant((ModuleConfig) this.firstArg, (ProductState) this.secondArg, (String) this.thirdArg, (Function1) fourth, composer, flags);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // secondArg carries a LoyaltySummaryResponse and fourthArg a Function1 callback.
                AccountScreenComposables.renderAccount((ModuleConfig) this.firstArg, (LoyaltySummaryResponse) this.secondArg, (String) this.thirdArg, (Function1) fourth, composer, flags);
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // secondArg must be a Locale and thirdArg the loyalty summary; fourthArg is an
                // ActionButtonClickListener rather than a Function1.
                CommonHelpers.renderLoyaltyModule((ModuleConfig) this.firstArg, (Locale) this.secondArg, (LoyaltySummaryResponse) this.thirdArg, (ActionButtonClickListener) fourth, composer, flags);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Same slot types as case 11 except that fourthArg is an
                // ActionButtonClickListener.
                LoadingIndicator.renderLoadingIndicator((ModuleConfig) this.firstArg, (LoyaltySummaryResponse) this.secondArg, (String) this.thirdArg, (ActionButtonClickListener) fourth, composer, flags);
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // firstArg is a VProductInfoBar instead of a ModuleConfig, and both thirdArg and
                // fourthArg are Function1 callbacks.
                CountrySettingsItem.renderInfoBar((VProductInfoBar) this.firstArg, (ProductState) this.secondArg, (Function1) this.thirdArg, (Function1) fourth, composer, flags);
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // thirdArg must be a Map and fourthArg an ActionButtonClickListener.
                ChatWindowHolder.renderChatWindow((ModuleConfig) this.firstArg, (ProductState) this.secondArg, (Map) this.thirdArg, (ActionButtonClickListener) fourth, composer, flags);
                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Reads the slots in the order the variant-16 constructor wrote them: list from
                // fourthArg, text from secondArg, callback from thirdArg.
                AccountTextField.renderRelatedProducts((VRelatedProductsCarousel) this.firstArg, (List) fourth, (String) this.secondArg, (Function1) this.thirdArg, composer, flags);
                return unit;
            }
            case 17: {
                // Unlike the other branches, the incoming int is kept and passed on, the captured
                // flags go through unchanged, and the callee's return value is returned instead of
                // the shared unit value.
                int changed = ((Number) changedArg).intValue();
                return HelpCenterCollectionsScreenKt.a((HelpCenterViewModel) this.firstArg, (List) fourth, (Function1) this.secondArg, (Function1) this.thirdArg, this.changedFlags, (Composer) composerArg, changed);
            }
            case 18: {
                int changed = ((Number) changedArg).intValue();
                // Same flag handling as case 17; both callbacks here are Function0.
                return FileUploadErrorComponentKt.a((String) this.firstArg, (Answer.MediaAnswer.FileUploadError) this.secondArg, (Function0) this.thirdArg, (Function0) fourth, this.changedFlags, (Composer) composerArg, changed);
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Cases 19 to 23 are reached only through the generic constructor, so each relies
                // on the caller placing values in the matching slots.
                AppNavigator navigator = (AppNavigator) fourth;
                BasketSheetKt.renderBasketSheet((BasketSheetState) this.firstArg, (AddToBasketResultHandler) this.secondArg, (ThemeStyle) this.thirdArg, navigator, composer, flags);
                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                VLoyaltyBarcodeCard vLoyaltyBarcodeCard = (VLoyaltyBarcodeCard) this.secondArg;
                LoyaltySummaryResponse loyaltySummaryResponse = (LoyaltySummaryResponse) this.thirdArg;
                // fourthArg is unboxed as an Integer and passed on as is, so it may be null if the
                // caller stored null.
                Integer num = (Integer) fourth;
                CountdownComposables.renderLoyaltyBarcode((Modifier) this.firstArg, vLoyaltyBarcodeCard, loyaltySummaryResponse, num, composer, flags);
                return unit;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                ProductCellHost.renderWalletCard((ModuleConfig) this.firstArg, (LoyaltySummaryResponse) this.secondArg, (AndroidWalletResponse) this.thirdArg, (Function1) fourth, composer, flags);
                return unit;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // firstArg must be a ModifierCompanion, not a Modifier, and fourthArg a BigDecimal
                // amount.
                BasketFooterKt.FreeShippingProgress((ModifierCompanion) this.firstArg, (BasketInfoBarTheme) this.secondArg, (PriceFormatter) this.thirdArg, (BigDecimal) fourth, composer, flags);
                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // The list comes from fourthArg, while secondArg and thirdArg each hold a
                // ComposableContent.
                SupportHelpers.LabelledContentList((Modifier) this.firstArg, (List) fourth, (ComposableContent) this.secondArg, (ComposableContent) this.thirdArg, composer, flags);
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags = ComposerUtils.computeChangedFlags(this.changedFlags | 1);
                // Catches every variant without its own case, including negative values and
                // numbers above 23.
                OrderScreenKt.renderOrderActions((LabelTheme) this.firstArg, (ButtonLinker) this.secondArg, (OrderItem) this.thirdArg, (OrdersViewModel) fourth, composer, flags);
                return unit;
            }
        }
    }
}
