/*
 * Composable body for the loyalty screen. On each call it reads the view model's uiState and looks
 * up the transactions theme and background colour from the ConfigManager. It then passes these,
 * with the select and dismiss callbacks, into H2_2.a as two composable lambdas. The four
 * constructor values are kept in final fields and reused on every recomposition.
 */
package app.loyalty;

import ui.ScreenContentLambda;
import app.compose.product.ProductComposable;

import H0.K_2;
import H0.q_2;

import R.B_2;

import android.graphics.Color;

import androidx.compose.runtime.Composer;

import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.shared.ColorConfig;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.loyalty.LoyaltyTheme;
import com.dorravex.model.theme.loyalty.TransactionsTheme;

import app.di.ConfigManager;

import app.ui5.H2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n0.Z_2;
import n0.o_2;

public final class LoyaltyScreenContent implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final B_2 localState;
    public final LoyaltyViewModel viewModel;

    public LoyaltyScreenContent(LoyaltyViewModel loyaltyViewModel, Function1 function1, Function0 function0, B_2 state) {
        this.viewModel = loyaltyViewModel;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.localState = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Z_2 uiState;
        Composer composer = (Composer) composerObject;
        // With flags 6 the low bits are 6 & 3 = 2, so when the composer's C() is also true the
        // body is not run and S() is called instead; flags 3 or 0 always run the body.
        if ((((Number) changedFlags).intValue() & 3) != 2 || !((o_2) composer).C()) {
            LoyaltyViewModel loyaltyViewModel = this.viewModel;
            uiState = n0.b_2.m(loyaltyViewModel.uiState, composer, 0);
            ConfigManager configManager = (ConfigManager) loyaltyViewModel.vennConfig;
            // The theme is resolved from the theme config, the info config and the LoyaltyTheme
            // screen key; a missing loyalty theme leaves transactionsTheme null, and that null
            // goes on to both lambdas.
            LoyaltyTheme loyaltyTheme = (LoyaltyTheme) VennStyles.Companion.getTheme(configManager.getThemeConfig().getLoyaltyTheme(), configManager.getInfoConfig(), ScreenConfigurations.LoyaltyTheme).getTheme();
            TransactionsTheme transactionsTheme = loyaltyTheme != null ? loyaltyTheme.getTransactionsTheme() : null;
            // q_2.k stays in use when the theme config has no background colour or its colour
            // string is null.
            long background = q_2.k;
            ColorConfig backgroundColor = configManager.getThemeConfig().getBackgroundColor();
            String color = backgroundColor != null ? backgroundColor.getColor() : null;
            if (color != null) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed colour in config fails this composition.
                background = K_2.c(Color.parseColor(color));
            }
            // Passes the background and two lambdas from v0.c_2.d: one built from
            // ProductComposable with the theme and both callbacks, the other from
            // ScreenContentLambda with localState, the collected uiState and the theme.
            H2_2.a(null, v0.c_2.d(-2111996446, new ProductComposable(transactionsTheme, this.onSelect, this.onDismiss, 7), composer), null, null, null, 0, background, 0L, null, v0.c_2.d(-400711123, new ScreenContentLambda(this.localState, uiState, transactionsTheme, 23), composer), composer, 805306416, 445);
        } else {
            ((o_2) composer).S();
        }
        return Unit.INSTANCE;
    }
}
