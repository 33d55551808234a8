/*
 * Holds the arguments for one of two composable calls and replays them when Compose invokes it
 * with a Composer: kind 0 draws the product list content from a search view state, and any other
 * kind draws the wishlist style switch. The Object fields are shared by both kinds and cast back
 * to the type each target expects, so a field's meaning depends on kind. Constructor arguments
 * five through eleven reach the target in the order they were given, whatever their parameter
 * names say.
 */
package app.search.ui;

import app.di.ConfigManager;
import app.productcard.ProductStateMapper;
import app.search.ViewState;
import app.theme.mapping.Router;
import util.AppUtils;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.plp.CustomColumnSizeButtonTheme;
import com.dorravex.model.theme.wishlist.WishlistTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class ComposeCardContent implements Function2 {
    public final Object styles;
    public final Object cardTheme;
    public final Object wishlistTheme;
    public final Function1 onAction;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function1 onRetry;
    public final Function2 content;
    public final Object userContext;
    public final Function1 onClick;
    public final Function1 onBack;
    public final int kind;
    public ComposeCardContent(Object type, Object userInfo, Object cardTheme, Object wishlistTheme, Function1 loadMore, Function1 outOfStock, Function1 showNotifyProductSettingsUI, Function1 update, Function2 modifier, Function1 showLoading, Function1 check, int i, int i2) {
        this.kind = i2;
        this.styles = type;
        this.userContext = userInfo;
        this.cardTheme = cardTheme;
        this.wishlistTheme = wishlistTheme;
        this.onClick = loadMore;
        this.onChange = outOfStock;
        this.onSelect = showNotifyProductSettingsUI;
        this.onAction = update;
        this.content = modifier;
        this.onBack = showLoading;
        this.onRetry = check;
    }
    /**
     * The second argument is not read, and the flags passed on come from
     * ComposerUtils.updateFlags(1) rather than from the caller.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                int w = ComposerUtils.updateFlags(1);
                // These casts hold only when the constructor received the types that match kind; a
                // mismatch throws ClassCastException at composition time.
                ProductListScreensKt.ProductListContent((ViewState) this.styles, (Router) this.userContext, (ProductStateMapper) this.cardTheme, (CustomColumnSizeButtonTheme) this.wishlistTheme, this.onClick, this.onChange, this.onSelect, this.onAction, this.content, this.onBack, this.onRetry, composer, w, 0);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int w2 = ComposerUtils.updateFlags(1);
                AppUtils.WishlistStyleSwitch((VennStyles) this.styles, (ConfigManager) this.userContext, (WishlistTheme) this.cardTheme, (app.product2.ViewState) this.wishlistTheme, this.onClick, this.onChange, this.onSelect, this.onAction, this.content, this.onBack, this.onRetry, composer2, w2);
                break;
        }
        return Unit.INSTANCE;
    }
}
