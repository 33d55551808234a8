/*
 * Returns, through Kotlin's Function0 invoke, the result of one of 30 static factory calls picked
 * by an integer fixed at construction. Cases 0 to 18 call ThemeConfig, and 19 to 23 call
 * standalone config classes such as UsercentricsConfig and WebViewConfig. Case 24 onward, plus the
 * default, call theme account and base classes. Callers select purely by number, so the cases must
 * keep their positions.
 */
package app.config.suppliers;

import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.config.UsercentricsConfig;
import com.dorravex.model.config.UsercentricsTemplate;
import com.dorravex.model.config.VennTabBarItemBadge;
import com.dorravex.model.config.VisibilityCondition;
import com.dorravex.model.config.WebViewConfig;
import com.dorravex.model.theme.account.AccountThemeHeader;
import com.dorravex.model.theme.account.ProfileLinkHeader;
import com.dorravex.model.theme.base.AvailableTextFields;
import com.dorravex.model.theme.base.ClearButtonTheme;
import com.dorravex.model.theme.base.ClearMode;
import com.dorravex.model.theme.base.CustomField;

import kotlin.jvm.functions.Function0;

public final class ThemeStyleConfigSupplier implements Function0 {
    // Picks which serializer this instance supplies.
    public final int index;

    /**
     * Stored as given, with no range check. invoke falls back to the default for anything outside
     * 0 to 28.
     */
    public ThemeStyleConfigSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Each case returns directly. For example, index 16 yields
        // ThemeConfig.addressThemeSerializer(), and index 19 is the first entry outside
        // ThemeConfig, UsercentricsConfig.createSerializer().
        switch (this.index) {
            case 0:
                return ThemeConfig.addToCartStyleConfigSerializer();
            case 1:
                return ThemeConfig.footerCellsLandscapeSerializer();
            case 2:
                return ThemeConfig.tabTitlesLocConfigsSerializer();
            case 3:
                return ThemeConfig.navigationButtonStyleSerializer();
            case 4:
                return ThemeConfig.carouselCollectionStyleSerializer();
            case 5:
                return ThemeConfig.initialLoaderStyleSerializer();
            case 6:
                return ThemeConfig.appleWalletStyleSerializer();
            case 7:
                // Index 7 calls loaderStyle2Serializer, which is a different factory from
                // loaderStyleSerializer, so the two are not interchangeable by number.
                return ThemeConfig.loaderStyle2Serializer();
            case 8:
                return ThemeConfig.bottomSheetButtonStyleSerializer();
            case 9:
                return ThemeConfig.onboardingButtonStyleSerializer();
            case 10:
                return ThemeConfig.catalogToBagAnimationStyleSerializer();
            case 11:
                return ThemeConfig.buttonCarouselCollectionStyleSerializer();
            case 12:
                return ThemeConfig.listingStyleSerializer();
            case 13:
                return ThemeConfig.categoryItemStyleSerializer();
            case 14:
                return ThemeConfig.originalCarouselCollectionStyleSerializer();
            case 15:
                return ThemeConfig.productReviewLabelsConfigSerializer();
            case 16:
                return ThemeConfig.addressThemeSerializer();
            case 17:
                return ThemeConfig.buttonStyle2Serializer();
            case 18:
                return ThemeConfig.paymentMethodStyleConfigSerializer();
            case 19:
                return UsercentricsConfig.createSerializer();
            case 20:
                return UsercentricsTemplate.createSerializer();
            case 21:
                return VennTabBarItemBadge.createSerializer();
            case 22:
                return VisibilityCondition.createSerializer();
            case 23:
                return WebViewConfig.createSerializer();
            // Cases 24 and 25 come from the account theme package, and 26 onward from the base
            // theme package.
            case 24:
                return AccountThemeHeader.profileOptionsSerializer();
            case 25:
                return ProfileLinkHeader.profileLinksSerializer();
            case 26:
                return AvailableTextFields.customTextFieldsSerializer();
            case 27:
                return ClearButtonTheme.createSerializer();
            case 28:
                return ClearMode.createSerializer();
            // Any index other than 0 to 28, such as 29 or -1, yields
            // CustomField.createSerializer().
            default:
                return CustomField.createSerializer();
        }
    }
}
