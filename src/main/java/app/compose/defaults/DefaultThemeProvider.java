/*
 * Supplies a value chosen at call time by an integer kind fixed when the instance is built, so one
 * class stands in for many zero-argument providers. Kinds 1 to 5 read static DEFAULT fields on
 * config classes, and kind 6 yields Unit. The rest return whatever a static method on a theme
 * model class returns. The instance holds no other state, so repeated calls repeat the same field
 * read or method call.
 */
package app.compose.defaults;

import com.dorravex.model.theme.navbar.NavigationBarOptions;
import com.dorravex.model.theme.notifaction.NotificationsTheme;
import com.dorravex.model.theme.plp.AnimateCtaButtonType;
import com.dorravex.model.theme.plp.AnimatedCtaButton;
import com.dorravex.model.theme.plp.AnimatedCtaState;
import com.dorravex.model.theme.plp.CtaIcon;
import com.dorravex.model.theme.plp.CtaIconLayout;
import com.dorravex.model.theme.plp.CtaSource;
import com.dorravex.model.theme.plp.CtaState;
import com.dorravex.model.theme.plp.CtaType;
import com.dorravex.model.theme.plp.EditorialPaginationTheme;
import com.dorravex.model.theme.plp.MetafieldTags;
import com.dorravex.model.theme.plp.NotificationBehavior;
import com.dorravex.model.theme.plp.NotificationOptions;
import com.dorravex.model.theme.plp.PaginationStyle;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.plp.ProductListTheme;
import com.dorravex.model.theme.plp.ProductPageThemeConfig;

import config.DefaultConfigEmpty;
import config.NavigationConfig;
import config.NotificationConfig;
import config.ProductListConfig;
import config.ProductPageConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultThemeProvider implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 28 each map to one case, and any other value goes
     * to the default.
     */
    public final int kind;

    public DefaultThemeProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case number is the contract with whoever constructs this class, so renumbering a
        // case changes what an instance built with that number returns.
        switch (this.kind) {
            case 0:
                return NavigationBarOptions.createItemListSerializer();
            case 1:
                return NavigationConfig.DEFAULT;
            case 2:
                return ProductPageConfig.DEFAULT;
            case 3:
                return ProductListConfig.DEFAULT;
            case 4:
                return NotificationConfig.DEFAULT;
            case 5:
                return DefaultConfigEmpty.DEFAULT;
            // Kind 6 returns Kotlin's Unit singleton instead of a config or theme object.
            case 6:
                return Unit.INSTANCE;
            case 7:
                return NotificationsTheme.bulletPointsSerializer();
            case 8:
                return AnimateCtaButtonType.createSerializer();
            case 9:
                return AnimatedCtaButton.typeSerializer();
            case 10:
                return AnimatedCtaState.createSerializer();
            case 11:
                return CtaIcon.createSerializer();
            case 12:
                return CtaIconLayout.createSerializer();
            case 13:
                return CtaSource.createSerializer();
            // Kinds 14 and 15 both call CtaState but use different methods. The same holds for 18
            // to 20 on MetafieldTags and 24 to 26 on ProductCellTheme, so the class name alone
            // does not identify the branch.
            case 14:
                return CtaState.childSerializers();
            case 15:
                return CtaState.createSerializer();
            case 16:
                return CtaType.createSerializer();
            case 17:
                return EditorialPaginationTheme.childSerializers();
            case 18:
                return MetafieldTags.childSerializers();
            case 19:
                return MetafieldTags.elementSerializer();
            case 20:
                return MetafieldTags.entrySerializer();
            case 21:
                return NotificationBehavior.createSerializer();
            case 22:
                return NotificationOptions.childSerializers();
            case 23:
                return PaginationStyle.createSerializer();
            case 24:
                return ProductCellTheme.getAdditionalCellTagsSerializer();
            case 25:
                return ProductCellTheme.getMetafieldTagsSuffixesSerializer();
            case 26:
                return ProductCellTheme.getVerticalAlignmentSerializer();
            case 27:
                return ProductListTheme.cellTagsSerializer();
            case 28:
                return ProductListTheme.customColumnSizeButtonsSerializer();
            // Besides 29, negative kinds and any value above 28 also end here.
            default:
                return ProductPageThemeConfig.childSerializers4();
        }
    }
}
