/*
 * Class-load-time switch table that maps the RecentlyViewed recommendation type to case 1; every
 * other ordinal stays 0, and the assignment is skipped if the constant is missing at run time.
 */
package checkout;

import com.dorravex.model.config.RecommendationTypes;

public abstract class RecommendationTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$config$RecommendationTypes;

    static {
        int[] iArr = new int[RecommendationTypes.values().length];
        try {
            iArr[RecommendationTypes.RecentlyViewed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorravex$model$config$RecommendationTypes = iArr;
    }
}
