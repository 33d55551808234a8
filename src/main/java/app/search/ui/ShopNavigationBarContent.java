/*
 * Draws the shop's top area as a Compose content lambda. In the search bar fragment style it picks
 * one of four search bar composables from the navigation bar style in the screen configuration;
 * otherwise it draws the top bar with a shop theme. The search bar variants get dismiss and clear
 * actions built from the click callback and focus manager, and these are remembered in the
 * composition so they are rebuilt only when their inputs change. Several fields hold types their
 * names do not suggest: onRetry holds the theme style, themeStyle the focus requester and config
 * the focus manager.
 */
package app.search.ui;

import app.ui.compose4.AddressCardKt;
import search.SearchState;
import app.booking.ui.ScreenContentLambda2;
import app.compose.screens.ScreenContentLambda;
import app.di.ConfigManager;
import app.search.ViewState;
import app.search2.NavigationSearchBarKt;
import app.search2.SearchBarKt;
import app.theme.mapping.FragmentStyle;
import app.theme.mapping.Router;
import app.util.EditorialDialogsKt;
import config.ButtonLinker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import com.dorravex.model.config.ScreenConfigurations;
import com.dorravex.model.theme.ThemeStyle;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.shop.ShopTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import topbar.VennTopBarKt;


public final class ShopNavigationBarContent implements Function2 {
    public final ConfigManager userContext;
    public final ViewState navigationState;
    public final ButtonLinker navigator;
    public final Router onBack;
    public final FragmentStyle state;
    public final Function1 onClick;
    public final Function1 onChange;
    public final ThemeStyle onRetry;
    public final FocusRequester themeStyle;
    public final boolean shopContext;
    public final FocusManager config;
    public ShopNavigationBarContent(FragmentStyle style, ConfigManager configManager, ViewState viewState, ButtonLinker linker, Router auth, Function1 id, Function1 gender, FocusRequester issuerId, boolean valueConfig, FocusManager options, ThemeStyle themeStyle) {
        this.state = style;
        this.userContext = configManager;
        this.navigationState = viewState;
        this.navigator = linker;
        this.onBack = auth;
        this.onClick = id;
        this.onChange = gender;
        this.themeStyle = issuerId;
        this.shopContext = valueConfig;
        this.config = options;
        this.onRetry = themeStyle;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer composerImpl;
        // When the low two bits of the changed argument equal 2 (6 & 3 = 2, for example) and the
        // composer reports it may skip, the body is skipped and the previous output kept; any
        // other value always recomposes.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (this.state == FragmentStyle.SearchBar) {
                composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(515328539);
                // The lookup reads the style assigned to the shop navigation bar, and a missing
                // entry gives -1, which falls through to the last branch.
                VennStyles styles = (VennStyles) this.userContext.getInfoConfig().getScreenConfigurations().get(ScreenConfigurations.ShopNavigationBar);
                int i;
                if (styles == null) {
                    i = -1;
                } else {
                    // VennStylesLookup maps Euler to 1, Bayes to 2, Einstein to 3 and any other
                    // style to 0, which, like -1, reaches the final else branch.
                    i = VennStylesLookup.switchMap[styles.ordinal()];
                }
                // rememberedValue returns this sentinel when nothing has been stored in the slot
                // yet, so each comparison below also catches the first composition.
                Object empty = Composer.Companion.getEmpty();
                if (i == 1) {
                    // Each branch opens its own replace group with a distinct key, so when the
                    // style changes between compositions the other branch's remembered actions are
                    // discarded rather than reused.
                    composerImpl.startReplaceGroup(515411867);
                    composerImpl.startReplaceGroup(-1633490746);
                    // The non-short-circuit | makes both change checks run every time, so their
                    // slots stay in step, and a change in either one rebuilds the dismiss action.
                    boolean invalid = composerImpl.changedInstance(this.onClick) | composerImpl.changed(this.config);
                    Object dismiss = composerImpl.rememberedValue();
                    if (invalid || dismiss == empty) {
                        dismiss = new LoginPreferenceAction(this.onClick, this.config, 0);
                        composerImpl.updateRememberedValue(dismiss);
                    }
                    Function0 onDismiss = (Function0) dismiss;
                    composerImpl.endReplaceGroup();
                    composerImpl.startReplaceGroup(5004770);
                    boolean changed = composerImpl.changed(this.config);
                    Object clear = composerImpl.rememberedValue();
                    if (changed || clear == empty) {
                        // The clear action depends only on the focus manager, so a new click
                        // callback alone leaves the remembered one in place.
                        clear = new DismissAction(this.config, 0);
                        composerImpl.updateRememberedValue(clear);
                    }
                    Function0 onClear = (Function0) clear;
                    composerImpl.endReplaceGroup();
                    // Only this Euler variant receives the shopContext flag; the other variants'
                    // calls leave it out.
                    NavigationSearchBarKt.SearchBar(this.navigationState, this.navigator, this.onBack, false, this.onClick, this.onChange, this.themeStyle, this.shopContext, onDismiss, onClear, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    if (i == 2) {
                        composerImpl.startReplaceGroup(516337186);
                        composerImpl.startReplaceGroup(-1633490746);
                        boolean invalid = composerImpl.changedInstance(this.onClick) | composerImpl.changed(this.config);
                        Object dismiss = composerImpl.rememberedValue();
                        if (invalid || dismiss == empty) {
                            // The Bayes variant uses LoginPreferenceAction kind 1, which sends the
                            // same false value as kind 0.
                            dismiss = new LoginPreferenceAction(this.onClick, this.config, 1);
                            composerImpl.updateRememberedValue(dismiss);
                        }
                        Function0 onDismiss = (Function0) dismiss;
                        composerImpl.endReplaceGroup();
                        composerImpl.startReplaceGroup(5004770);
                        boolean changed = composerImpl.changed(this.config);
                        Object clear = composerImpl.rememberedValue();
                        if (changed || clear == empty) {
                            clear = new DismissAction(this.config, 1);
                            composerImpl.updateRememberedValue(clear);
                        }
                        Function0 onClear = (Function0) clear;
                        composerImpl.endReplaceGroup();
                        EditorialDialogsKt.SearchBar(this.navigationState, this.navigator, this.onBack, false, this.onClick, this.onChange, this.themeStyle, onDismiss, onClear, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        if (i == 3) {
                            composerImpl.startReplaceGroup(517190864);
                            // The Einstein variant builds no dismiss action, only the clear
                            // action.
                            composerImpl.startReplaceGroup(5004770);
                            boolean changed = composerImpl.changed(this.config);
                            Object clear = composerImpl.rememberedValue();
                            if (changed || clear == empty) {
                                clear = new DismissAction(this.config, 2);
                                composerImpl.updateRememberedValue(clear);
                            }
                            Function0 onClear = (Function0) clear;
                            composerImpl.endReplaceGroup();
                            SearchBarKt.SearchBar(this.navigationState, this.navigator, this.onBack, false, this.onClick, this.onChange, this.themeStyle, onClear, composerImpl, 0, 0);
                            composerImpl.endReplaceGroup();
                        } else {
                            // This branch is reached for -1, 0 and any unmatched style.
                            composerImpl.startReplaceGroup(517831665);
                            composerImpl.startReplaceGroup(5004770);
                            boolean changed = composerImpl.changed(this.config);
                            Object clear = composerImpl.rememberedValue();
                            if (changed || clear == empty) {
                                clear = new DismissAction(this.config, 3);
                                composerImpl.updateRememberedValue(clear);
                            }
                            Function0 onClear = (Function0) clear;
                            composerImpl.endReplaceGroup();
                            // The navigation bar's search bar takes the typed query as its own state; the
                            // shop always draws its bar.
                            AddressCardKt.searchBar(new SearchState(this.navigationState.getSearchQuery(), false), this.navigator, this.onBack, this.onClick, this.onChange, this.themeStyle, onClear, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        }
                    }
                }
                // This closes the outer group opened before the style lookup, so every inner
                // branch must close its own groups first.
                composerImpl.endReplaceGroup();
            } else {
                composerImpl = (Composer) composer;
                composerImpl.startReplaceGroup(518515339);
                ShopTheme themeConfig = this.userContext.getThemeConfig().getChildShopTheme();
                // Without a child shop theme, the theme style's theme is cast to ShopTheme; if
                // that is also null, the top bar gets a null navigation bar theme.
                if (themeConfig == null) {
                    themeConfig = (ShopTheme) this.onRetry.getTheme();
                }
                // The bar's leading slot, trailing slot and title (VennTopBar); the wrapped
                // lambdas use fixed keys so their state stays stable across recompositions.
                VennTopBarKt.VennTopBar(null, themeConfig != null ? themeConfig.getNavigationBarTheme() : null, this.navigator, (Function3) ComposableLambdaKt.composableLambda(composerImpl, -1143349726, true, new ScreenContentLambda2(this.state, this.navigator, this.onRetry, 5)), (Function3) SharedUiLambdas.INSTANCE.getTopBarLambda(), (Function2) ComposableLambdaKt.composableLambda(composerImpl, -756190496, true, (Function2) (c, changed) -> new ScreenContentLambda(5, this.navigationState, this.onRetry).invoke(null, c, changed)), composerImpl, 0, 1);
                composerImpl.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
