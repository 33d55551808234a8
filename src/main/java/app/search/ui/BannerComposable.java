/*
 * Renders one of two Compose UI pieces from a Function2 whose invoke receives a composer and a
 * changed value. Kind 0 treats payload as a ListCellIconTheme or null, asks the ApiClient from
 * IconProviderLocal for a painter by the theme's name and draws it at size 32, tinted from the
 * theme color. Every other kind draws a 56-sized, full-width bar colored from the account theme's
 * navigation-bar color. It lays out a LoginFragment payload with a measurer, scope, state and
 * measure policy kept through M() and j0.
 */
package app.search.ui;

import H0.K_2;

import X0.L_2;
import X0.h0;

import a1.o0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import api.ApiClient;
import app.login3.LoginFragment;
import colors.ColorUtils2;
import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.theme.account.LoginAccountTheme;
import com.dorravex.model.theme.base.ListCellIconTheme;
import com.dorravex.model.theme.navbar.NavigationBarTheme;
import product.cell2.AnchorMeasurePolicy;
import product.cell2.ModifierApplyLambda;
import product.cell2.ToggleLambda;
import content.ConstraintLayoutContent;
import locals.IconProviderLocal;
import locals.ThemeLocal;

import app.compose.components.K0_2;

import k0.S2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import n0.S_2;
import n0.X0_2;
import n0.Z_2;

import w4.J_2;

public final class BannerComposable implements Function2 {
    // Selects which variant this lambda renders.
    public final int kind;
    /**
     * Picks the icon branch in kind 0 and gates the whole bar in other kinds, where false emits
     * nothing. It is also passed to painterFor.
     */
    public final boolean enabled;
    /**
     * Cast at render time to ListCellIconTheme for kind 0 and to LoginFragment otherwise; a value
     * of any other type throws ClassCastException.
     */
    public final Object payload;

    public BannerComposable(boolean enabled, Object payload, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Object payload = this.payload;
        // Starts null, so a missing icon theme passes null to painterFor. The default branch
        // reuses it for the navigation-bar color, which stays null when the account theme or the
        // navigation bar is absent.
        String str = null;
        A0.q_2 animateContentSize = A0.q_2.a;
        boolean enabled = this.enabled;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                n0.o_2 skippingComposer;
                // Skip path: when the low two bits of changedArg equal 2 (for example 6 & 3 == 2)
                // and C() returns true, S() runs and nothing is emitted.
                if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (n0.o_2) composer).C()) {
                    skippingComposer.S();
                } else {
                    ListCellIconTheme listCellIconTheme = (ListCellIconTheme) payload;
                    if (enabled) {
                        n0.o_2 composerImpl = (n0.o_2) composer;
                        // Opened with a branch-specific key; the matching p(false) runs even when
                        // the painter is null, so the Y/p calls stay paired.
                        composerImpl.Y(-1058111020);
                        M0.a_2 painter = ((ApiClient) composerImpl.k(IconProviderLocal.LOCAL)).painterFor(listCellIconTheme != null ? listCellIconTheme.getName() : str, enabled, composerImpl);
                        if (painter != null) {
                            String color;
                            long tint;
                            // The theme color is parsed only when both the theme and its color are
                            // non-null; otherwise the fixed H0.q_2.k tint is used.
                            if (listCellIconTheme != null && (color = listCellIconTheme.getColor()) != null) {
                                tint = K_2.c(ColorUtils2.parseColor(-16777216, color));
                            } else {
                                tint = H0.q_2.k;
                            }
                            float size = 32;
                            Modifier modifier = androidx.compose.foundation.layout.d_2.p(animateContentSize, size);
                            // Draws with a null content description, passing the 32-sized modifier
                            // through a_2.p with 4 as its third float.
                            K0_2.a(painter, null, androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 4, 0.0f, 11), tint, composerImpl, 432, 0);
                            Unit unit = Unit.INSTANCE;
                        }
                        composerImpl.p(false);
                    } else {
                        n0.o_2 composerImpl2 = (n0.o_2) composer;
                        composerImpl2.Y(-1057633651);
                        M0.a_2 painter2 = ((ApiClient) composerImpl2.k(IconProviderLocal.LOCAL)).painterFor(listCellIconTheme != null ? listCellIconTheme.getName() : str, enabled, composerImpl2);
                        if (painter2 != null) {
                            String color;
                            long tint2;
                            if (listCellIconTheme != null && (color = listCellIconTheme.getColor()) != null) {
                                tint2 = K_2.c(ColorUtils2.parseColor(-16777216, color));
                            } else {
                                tint2 = H0.q_2.k;
                            }
                            // The angle is 180 whenever the value read from o0_2.n is anything but
                            // Ltr, and 0 when it is Ltr. Only this disabled branch varies with
                            // that value.
                            Modifier rotated = J_2.N(animateContentSize, composerImpl2.k(o0_2.n) != x1.m.Ltr ? 180.0f : 0.0f);
                            float size2 = 32;
                            Modifier modifier2 = androidx.compose.foundation.layout.d_2.p(rotated, size2);
                            K0_2.a(painter2, null, androidx.compose.foundation.layout.a_2.p(modifier2, 0.0f, 0.0f, 4, 0.0f, 11), tint2, composerImpl2, 48, 0);
                            Unit unit2 = Unit.INSTANCE;
                        }
                        composerImpl2.p(false);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                n0.o_2 skippingComposer2;
                if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer2 = (n0.o_2) composer2).C()) {
                    skippingComposer2.S();
                } else if (enabled) {
                    Modifier fullWidth = androidx.compose.foundation.layout.d_2.e(animateContentSize, 1.0f);
                    float size3 = 56;
                    // Applies 56 by 56 through d_2.h on top of the d_2.e(..., 1.0f) modifier.
                    Modifier sized = androidx.compose.foundation.layout.d_2.h(size3, size3, fullWidth);
                    X0_2 themeLocal = ThemeLocal.LOCAL;
                    n0.o_2 composerImpl3 = (n0.o_2) composer2;
                    LoginAccountTheme accountTheme = ((ThemeConfig) composerImpl3.k(themeLocal)).getAccountTheme();
                    if (accountTheme != null) {
                        NavigationBarTheme navigationBar = accountTheme.getNavigationBar();
                        if (navigationBar != null) {
                            str = navigationBar.getBackgroundColor();
                        }
                    }
                    // Parsed from -1 and str, so str may be null here when no navigation-bar color
                    // is configured.
                    Modifier background = androidx.compose.foundation.a_2.b(sized, K_2.c(ColorUtils2.parseColor(-1, str)), K_2.a);
                    // Y(-1003410150) is closed by the final p(false) after h0.a; the nested
                    // Y(212064437) is closed at once.
                    composerImpl3.Y(-1003410150);
                    composerImpl3.Y(212064437);
                    composerImpl3.p(false);
                    x1.c_2 density = (x1.c_2) composerImpl3.k(o0_2.h);
                    Object rememberedMeasurer = composerImpl3.M();
                    S_2 empty = n0.k_2.a;
                    // Each stored value is read with M() and compared with the n0.k_2.a value; a
                    // new object is created only when that comparison matches.
                    D1.n_2 measurer = (D1.n_2) (rememberedMeasurer == empty ? u2.a_2.d(density, composerImpl3) : rememberedMeasurer);
                    Object rememberedScope = composerImpl3.M();
                    D1.h_2 constraintLayoutScope = (D1.h_2) (rememberedScope == empty ? u2.a_2.b(composerImpl3) : rememberedScope);
                    Object rememberedFlag = composerImpl3.M();
                    if (rememberedFlag == empty) {
                        // Starts as FALSE and is shared by the measure policy and the toggle
                        // lambda, so both work on the same state object.
                        rememberedFlag = n0.b_2.w(Boolean.FALSE);
                        composerImpl3.j0(rememberedFlag);
                    }
                    Z_2 flagState = (Z_2) rememberedFlag;
                    Object rememberedConstraintSet = composerImpl3.M();
                    D1.j_2 constraintSetState = (D1.j_2) (rememberedConstraintSet == empty ? u2.a_2.c(constraintLayoutScope, composerImpl3) : rememberedConstraintSet);
                    Object rememberedUnitState = composerImpl3.M();
                    Z_2 unitState = (Z_2) (rememberedUnitState == empty ? S2_2.e(Unit.INSTANCE, S_2.c, composerImpl3) : rememberedUnitState);
                    // The bitwise | evaluates both i(measurer) and e(257) on every pass, unlike
                    // ||, so neither call is skipped when the first returns true.
                    boolean measurerChanged = composerImpl3.i(measurer) | composerImpl3.e(257);
                    Object rememberedPolicy = composerImpl3.M();
                    if (measurerChanged || rememberedPolicy == empty) {
                        // Rebuilt whenever measurerChanged is true or nothing is stored yet;
                        // otherwise the stored policy is reused.
                        rememberedPolicy = new AnchorMeasurePolicy(unitState, measurer, constraintSetState, flagState, 18);
                        composerImpl3.j0(rememberedPolicy);
                    }
                    L_2 measurePolicy = (L_2) rememberedPolicy;
                    Object rememberedToggle = composerImpl3.M();
                    if (rememberedToggle == empty) {
                        // Created only while the slot is empty, so later passes reuse the first
                        // toggle over the same flag and constraint-set state.
                        rememberedToggle = new ToggleLambda(flagState, constraintSetState, 18);
                        composerImpl3.j0(rememberedToggle);
                    }
                    Function0 function0 = (Function0) rememberedToggle;
                    boolean measurerChangedAgain = composerImpl3.i(measurer);
                    Object rememberedSemantics = composerImpl3.M();
                    if (measurerChangedAgain || rememberedSemantics == empty) {
                        // Recreated when i(measurer) reports true; this is the function handed to
                        // h1.l.a below.
                        rememberedSemantics = new ModifierApplyLambda(measurer, 18);
                        composerImpl3.j0(rememberedSemantics);
                    }
                    // The content lambda, keyed 1200550679, holds unitState, the scope, the toggle
                    // and the payload cast to LoginFragment; 48 is the final int passed to h0.a.
                    h0.a(h1.l.a(background, false, (Function1) rememberedSemantics), v0.c_2.d(1200550679, new ConstraintLayoutContent(unitState, constraintLayoutScope, function0, (LoginFragment) payload, 3), composerImpl3), measurePolicy, composerImpl3, 48);
                    composerImpl3.p(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
