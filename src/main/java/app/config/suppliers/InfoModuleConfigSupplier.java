/*
 * Turns an integer chosen at construction into the result of one of 30 static factory calls,
 * returned from invoke under Kotlin's Function0 interface. The entries span InfoConfig (cases 0 to
 * 6) and a run of other config model classes, from LiveShoppingService through
 * RecommendationTypes. The number a caller passes is the only link to the entry it gets, so the
 * order of cases must stay fixed.
 */
package app.config.suppliers;

import com.dorravex.model.config.InfoConfig;
import com.dorravex.model.config.LiveShoppingService;
import com.dorravex.model.config.LocalPushSettings;
import com.dorravex.model.config.LoyaltyBadge;
import com.dorravex.model.config.LoyaltyInfo;
import com.dorravex.model.config.MarketsConfig;
import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.config.ModuleType;
import com.dorravex.model.config.OnBoardNavigation;
import com.dorravex.model.config.OnboardingTheme;
import com.dorravex.model.config.OverrideString;
import com.dorravex.model.config.ProductCellTagConfig;
import com.dorravex.model.config.ProductConditionConfig;
import com.dorravex.model.config.ProductConditionType;
import com.dorravex.model.config.PushSettingType;
import com.dorravex.model.config.PushSettings;
import com.dorravex.model.config.RecommendationTypes;

import kotlin.jvm.functions.Function0;

public final class InfoModuleConfigSupplier implements Function0 {
    // Picks which serializer this instance supplies.
    public final int index;

    /**
     * The index is stored without a range check. invoke sends anything outside 0 to 28 to the
     * default branch.
     */
    public InfoModuleConfigSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases return directly with no fall-through. For example, index 7 yields
        // LiveShoppingService.createSerializer(), and index 15 yields
        // ModuleConfig.typeSerializer().
        switch (this.index) {
            case 0:
                return InfoConfig.moduleConfigsSerializer();
            case 1:
                return InfoConfig.proudctRecommendationServicesSerializer();
            case 2:
                return InfoConfig.proudctRecommendationDetailTypeSerializer();
            case 3:
                return InfoConfig.proudctRecommendationConfigsSerializer();
            case 4:
                return InfoConfig.middlewareCheckoutConfigListSerializer();
            case 5:
                return InfoConfig.androidCustomThemeJsonModulesSerializer();
            case 6:
                return InfoConfig.moduleAppIconsSerializer();
            case 7:
                return LiveShoppingService.createSerializer();
            case 8:
                return LocalPushSettings.localPushTypeSerializer();
            case 9:
                return LoyaltyBadge.internalTransitionSpecSerializer();
            // Cases 9 and 10 both draw from LoyaltyBadge, and 11 to 13 from LoyaltyInfo, so
            // neighbouring numbers can target different members of the same class.
            case 10:
                return LoyaltyBadge.internalStartSerializer1();
            case 11:
                return LoyaltyInfo.firstTiersSerializer();
            case 12:
                return LoyaltyInfo.secondTiersSerializer();
            case 13:
                return LoyaltyInfo.thirdTiersSerializer();
            case 14:
                return MarketsConfig.languageCodesSerializer();
            case 15:
                // Cases 15 to 19 all come from ModuleConfig. Inserting a case here would shift
                // every later number.
                return ModuleConfig.typeSerializer();
            case 16:
                return ModuleConfig.visibilityConditionsSerializer();
            case 17:
                return ModuleConfig.productConditionsSerializer();
            case 18:
                return ModuleConfig.pageTypeSerializer();
            case 19:
                return ModuleConfig.layoutItemAttrubutesSerializer();
            case 20:
                return ModuleType.createSerializer();
            case 21:
                return OnBoardNavigation.createSerializer();
            case 22:
                return OnboardingTheme.onboardingPagesSerializer();
            case 23:
                return OverrideString.overridesSerializer();
            case 24:
                return ProductCellTagConfig.fontTypeSerializer();
            case 25:
                return ProductConditionConfig.typeSerializer();
            case 26:
                return ProductConditionType.createSerializer();
            case 27:
                return PushSettingType.createSerializer();
            case 28:
                return PushSettings.settingTypeOrderSerializer();
            // Indexes 29 and above, and negatives, all land here and yield
            // RecommendationTypes.createSerializer().
            default:
                return RecommendationTypes.createSerializer();
        }
    }
}
