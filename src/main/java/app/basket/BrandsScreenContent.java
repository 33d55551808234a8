/*
 * Composable body for the brands screen, run by the Compose runtime with a Composer and a
 * changed-flags int. It reads the view model's state as Compose State and the brands theme from
 * the theme-config composition local. It then lays out BrandsScaffold with two slots. One is a
 * navigation bar fed by the view model's config, the stored customer, the current cart quantity
 * and the constructor's callbacks. The other is a content area drawn by ScreenContentRenderer.
 */
package app.basket;

import basketview.BasketViewModuleKt;
import app.compose.screens.ScreenContentRenderer;
import app.theme.mapping.FragmentStyle;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.brands.BrandsTheme;


import androidx.compose.ui.graphics.ColorKt;

import locals.ConfigLocals;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;

public final class BrandsScreenContent implements Function2 {
    public final BrandsViewModel viewModel;
    public final FragmentStyle fragmentStyle;
    public final Function1 itemCallback;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 contentCallback;

    public BrandsScreenContent(BrandsViewModel brandsViewModel, FragmentStyle fragmentStyle, Function1 itemCallback, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function1 contentCallback) {
        this.viewModel = brandsViewModel;
        this.fragmentStyle = fragmentStyle;
        this.itemCallback = itemCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.contentCallback = contentCallback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Low two bits equal to 2 mean nothing this group depends on has changed; if the composer
        // also allows skipping, the previous output is kept and no state is read.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        BrandsViewModel brandsViewModel = this.viewModel;
        // Collecting here subscribes this composition to the view model's state, so a new
        // BrandsViewState causes a recomposition wherever the value is read.
        State state = SnapshotStateKt.collectAsState(brandsViewModel.getState(), null, composer, 0, 1);
        CompositionLocal compositionLocalKey = ConfigLocals.getLocalThemeConfig();
        Composer composerImpl = (Composer) composer;
        BrandsTheme brandsTheme = ((ThemeConfig) composerImpl.consume(compositionLocalKey)).getBrandsTheme();
        // The bar lambda calls state.getValue() only when it runs, so cart-quantity changes reach
        // it; the same State and theme are handed to ScreenContentRenderer for the content slot.
        BrandsComposablesKt.BrandsScaffold(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1813550494, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { BasketViewModuleKt.showNavigationBar(this.fragmentStyle, brandsViewModel.getVennConfig(), brandsTheme, brandsViewModel.getVennSharedPreferences().getCustomer(), ((BrandsViewState) state.getValue()).getCartQuantity(), this.itemCallback, this.firstAction, this.secondAction, this.thirdAction, c, 0); return Unit.INSTANCE; }), ColorKt.Color(0xFFFFFFFF), androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerImpl, 1460978665, true, new ScreenContentRenderer(brandsTheme, brandsViewModel, this.contentCallback, state, 1)), composerImpl, 0);
        return Unit.INSTANCE;
    }
}
