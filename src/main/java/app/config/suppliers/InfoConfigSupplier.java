/*
 * Maps a fixed integer, set once at construction, to one of 30 static factory calls on InfoConfig,
 * and returns that call's result when invoked through Kotlin's Function0 interface. Callers pick
 * the result by the number they pass in, so the case numbering is the contract: moving or
 * renumbering a case changes what every existing caller receives.
 */
package app.config.suppliers;

import com.dorravex.model.config.InfoConfig;

import kotlin.jvm.functions.Function0;

public final class InfoConfigSupplier implements Function0 {
    // Picks which serializer this instance supplies.
    public final int index;

    /**
     * Any int is accepted. Values outside 0 to 28 are not rejected here; they fall to the default
     * branch in invoke.
     */
    public InfoConfigSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Every case returns, so there is no fall-through. For example, index 13 gives
        // InfoConfig.infoConfigSerializer(), while 29, 100 or -1 all reach the default.
        switch (this.index) {
            case 0:
                return InfoConfig.androidAppleWalletEventListSerializer();
            case 1:
                return InfoConfig.addressConfigUrlOverridesSerializer();
            case 2:
                return InfoConfig.algoliaCrossSellingConfigListSerializer();
            case 3:
                return InfoConfig.backgroundImageUrlsSerializer();
            case 4:
                return InfoConfig.androidDetailedTouchPointsConfigListSerializer();
            case 5:
                return InfoConfig.additionalTouchPointsSerializer();
            case 6:
                return InfoConfig.backImageUrlsSerializer();
            case 7:
                return InfoConfig.algoliaConfigSerializer();
            case 8:
                return InfoConfig.androidTabBarMenuItemsSerializer();
            case 9:
                return InfoConfig.backgroundFrameUrlsSerializer();
            case 10:
                return InfoConfig.algoliaListingConfigSerializer();
            case 11:
                return InfoConfig.algoliaSortingSerializer();
            case 12:
                return InfoConfig.backgroundSrcUrlsSerializer();
            case 13:
                return InfoConfig.infoConfigSerializer();
            case 14:
                return InfoConfig.backgroundImageMetaDataSerializer();
            case 15:
                return InfoConfig.additionalCustomerTagsSerializer();
            case 16:
                return InfoConfig.achAccountTypesSerializer();
            case 17:
                return InfoConfig.algoliaProductRecommendationConfigsSerializer();
            case 18:
                return InfoConfig.addressSuggestionProviderConfigSerializer();
            case 19:
                return InfoConfig.additionalSearchConfigListSerializer();
            case 20:
                return InfoConfig.algoliaConfigListSerializer();
            case 21:
                return InfoConfig.androidOnboardingSlidesSerializer();
            case 22:
                return InfoConfig.addressConfigSerializer();
            case 23:
                return InfoConfig.backThemeNamesSerializer();
            case 24:
                return InfoConfig.achAccountTypesResIdsSerializer();
            case 25:
                return InfoConfig.additionalTouchPointsMapSerializer();
            case 26:
                return InfoConfig.algoliaListingConfigProductsSerializer();
            case 27:
                return InfoConfig.androidWeblinkSerializer();
            case 28:
                return InfoConfig.additionalThemeColorsSerializer();
            // The default acts as the 30th entry: androidCellConfigSerializer is what any index
            // other than 0 to 28 yields.
            default:
                return InfoConfig.androidCellConfigSerializer();
        }
    }
}
