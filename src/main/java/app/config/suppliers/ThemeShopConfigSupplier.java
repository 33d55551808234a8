/*
 * Maps an integer set at construction to one of 30 static factory calls and hands back the result
 * through invoke, the Kotlin Function0 entry point. Cases 0 to 12 reach screen, shop menu, store
 * and tab bar model classes, while case 13 onward and the default reach ThemeConfig. The mapping
 * is positional, so a caller's number keeps meaning the same entry only while the case order stays
 * as it is.
 */
package app.config.suppliers;

import com.dorravex.model.config.ScreenType;
import com.dorravex.model.config.ShopMenu;
import com.dorravex.model.config.SizeGuideService;
import com.dorravex.model.config.Store;
import com.dorravex.model.config.StorePasswordConfig;
import com.dorravex.model.config.StoreStockConfig;
import com.dorravex.model.config.TabBarItem;
import com.dorravex.model.config.TabBarItemType;
import com.dorravex.model.config.TabIndicatorStyle;
import com.dorravex.model.config.TabItemIndicator;
import com.dorravex.model.config.ThemeConfig;

import kotlin.jvm.functions.Function0;

public final class ThemeShopConfigSupplier implements Function0 {
    // Picks which serializer this instance supplies.
    public final int index;

    /**
     * Accepts any int. invoke treats everything outside 0 to 28 as the default.
     */
    public ThemeShopConfigSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // No case falls through. For example, index 4 returns Store.linksSerializer(), while 1 and
        // 2 return ShopMenu's links and cartLinks factories.
        switch (this.index) {
            case 0:
                return ScreenType.createSerializer();
            case 1:
                return ShopMenu.linksSerializer();
            case 2:
                return ShopMenu.cartLinksSerializer();
            case 3:
                return SizeGuideService.createSerializer();
            case 4:
                return Store.linksSerializer();
            case 5:
                return StorePasswordConfig.collectionsSerializer();
            case 6:
                return StoreStockConfig.locationConfigsSerializer();
            case 7:
                // Indexes 7, 8 and 9 select three separate TabBarItem factories. Swapping them
                // would silently change which one each caller receives.
                return TabBarItem.firstFieldSerializer();
            case 8:
                return TabBarItem.secondFieldSerializer();
            case 9:
                return TabBarItem.thirdFieldSerializer();
            case 10:
                return TabBarItemType.createSerializer();
            case 11:
                return TabIndicatorStyle.createSerializer();
            case 12:
                return TabItemIndicator.createSerializer();
            // Case 13 starts the ThemeConfig block that runs to the end of the switch.
            case 13:
                return ThemeConfig.nativeProductDetailsStyleSerializer();
            case 14:
                return ThemeConfig.loaderStyleSerializer();
            case 15:
                return ThemeConfig.generalColourSetSerializer();
            case 16:
                return ThemeConfig.placeholderStyleSerializer();
            case 17:
                return ThemeConfig.urlJsonModulesSerializer();
            case 18:
                return ThemeConfig.navigationStyleSerializer();
            case 19:
                return ThemeConfig.salesLabelStyleSerializer();
            case 20:
                return ThemeConfig.productCellColourSetsSerializer();
            case 21:
                return ThemeConfig.swipeToHideButtonStyleSerializer();
            case 22:
                return ThemeConfig.borderStyleSerializer();
            case 23:
                return ThemeConfig.buttonLabelStyleSerializer();
            case 24:
                return ThemeConfig.orderTrackingStyleSerializer();
            case 25:
                return ThemeConfig.centeredBackButtonStyleSerializer();
            case 26:
                return ThemeConfig.payableButtonStyleSerializer();
            case 27:
                return ThemeConfig.productReviewStyleInfoSerializer();
            case 28:
                return ThemeConfig.orderStatusThemeSerializer();
            // Indexes above 28 or below 0 return ThemeConfig.feedStyleSerializer().
            default:
                return ThemeConfig.feedStyleSerializer();
        }
    }
}
