package app.ui.compose3;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.wishlist.WishlistTheme;

import app.di.ConfigManager;

import icons.ComposeIcons;

import io.intercom.android.sdk.m5.home.HomeViewModel;
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.product2.ViewState;

import settings.CountrySettingsItem;

/**
 * A single Function2 serves three composables; mode chooses which one, and each field's real type
 * depends on mode.
 */
public final class HomeComposableWrapper implements Function2 {
    public final int mode;
    public final Object viewModel;
    public final Object state;
    public final Object orientation;
    public final Object wishlistTheme;
    public final Function1 onAction;
    public final Object styles;
    /**
     * These fields hold Function0 in mode 2 and Function1 or Function2 in the other modes, so
     * casts are decided per mode.
     */
    public final Function firstCallback;
    public final Function1 onUpdate;
    public final Function secondCallback;
    public final Function1 onShow;
    public final Function thirdCallback;
    public final Function1 onHide;
    public final int startIndex;
    public final int endIndex;

    public HomeComposableWrapper(HomeViewModel homeViewModel, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, Function0 function05, Function1 function12, Function0 function06, Function1 function13, Function0 function07, Function1 function14, int i, int i2) {
        // Mode 2: every slot except viewModel and the Function1 fields holds a Function0 for the
        // home screen.
        this.mode = 2;
        this.viewModel = homeViewModel;
        this.state = function0;
        this.orientation = function02;
        this.wishlistTheme = function03;
        this.onAction = function1;
        this.styles = function04;
        this.firstCallback = function05;
        this.onUpdate = function12;
        this.secondCallback = function06;
        this.onShow = function13;
        this.thirdCallback = function07;
        this.onHide = function14;
        this.startIndex = i;
        this.endIndex = i2;
    }

    public HomeComposableWrapper(ConfigManager configManager, WishlistTheme wishlistTheme, ViewState viewState, ProductCardOrientation productCardOrientation, VennStyles vennStyles, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function1 function15, Function1 function16, int i, int i2) {
        // Mode 1 takes its parameters in a different order from mode 0 but fills the same fields.
        this.mode = 1;
        this.viewModel = configManager;
        this.wishlistTheme = wishlistTheme;
        this.state = viewState;
        this.orientation = productCardOrientation;
        this.styles = vennStyles;
        this.onAction = function1;
        this.onUpdate = function12;
        this.onShow = function13;
        this.onHide = function14;
        this.thirdCallback = function2;
        this.firstCallback = function15;
        this.secondCallback = function16;
        this.startIndex = i;
        this.endIndex = i2;
    }

    public HomeComposableWrapper(ConfigManager configManager, ViewState viewState, ProductCardOrientation productCardOrientation, WishlistTheme wishlistTheme, VennStyles vennStyles, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function2 function2, Function1 function15, Function1 function16, int i, int i2) {
        // Mode 0: ConfigManager plus product view data; its callbacks are Function1, except
        // thirdCallback, which is Function2.
        this.mode = 0;
        this.viewModel = configManager;
        this.state = viewState;
        this.orientation = productCardOrientation;
        this.wishlistTheme = wishlistTheme;
        this.styles = vennStyles;
        this.onAction = function1;
        this.onUpdate = function12;
        this.onShow = function13;
        this.onHide = function14;
        this.thirdCallback = function2;
        this.firstCallback = function15;
        this.secondCallback = function16;
        this.startIndex = i;
        this.endIndex = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts fields to the types its constructor stored; a wrong mode causes a
        // ClassCastException.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ConfigManager configManager = (ConfigManager) this.viewModel;
                Function1 function1 = (Function1) this.firstCallback;
                Function1 function12 = (Function1) this.secondCallback;
                ViewState viewState = (ViewState) this.state;
                ProductCardOrientation productCardOrientation = (ProductCardOrientation) this.orientation;
                // Setting the low bit of startIndex forces this call to be treated as changed;
                // endIndex passes through as it is.
                CountrySettingsItem.Content(n0.b_2.E(this.startIndex | 1), n0.b_2.E(this.endIndex), composer, (VennStyles) this.styles, productCardOrientation, (WishlistTheme) this.wishlistTheme, viewState, this.onAction, this.onUpdate, this.onShow, this.onHide, function1, function12, (Function2) this.thirdCallback, configManager);
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ConfigManager configManager2 = (ConfigManager) this.viewModel;
                Function1 function13 = (Function1) this.firstCallback;
                Function1 function14 = (Function1) this.secondCallback;
                WishlistTheme wishlistTheme = (WishlistTheme) this.wishlistTheme;
                ViewState viewState2 = (ViewState) this.state;
                // Same argument layout as mode 0; only the target composable differs.
                ComposeIcons.Content(n0.b_2.E(this.startIndex | 1), n0.b_2.E(this.endIndex), composer2, (VennStyles) this.styles, (ProductCardOrientation) this.orientation, wishlistTheme, viewState2, this.onAction, this.onUpdate, this.onShow, this.onHide, function13, function14, (Function2) this.thirdCallback, configManager2);
                return Unit.a;
            default:
                Composer composer3 = (Composer) obj;
                // Only this branch passes the caller's change flags through.
                int iIntValue = ((Number) obj2).intValue();
                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                int i = this.startIndex;
                int i2 = this.endIndex;
                // startIndex and endIndex go through unmodified here, unlike in the other modes.
                return HomeScreenKt.a(homeViewModel, (Function0) this.state, (Function0) this.orientation, (Function0) this.wishlistTheme, this.onAction, (Function0) this.styles, (Function0) this.firstCallback, this.onUpdate, (Function0) this.secondCallback, this.onShow, (Function0) this.thirdCallback, this.onHide, i, i2, composer3, iIntValue);
        }
    }
}
