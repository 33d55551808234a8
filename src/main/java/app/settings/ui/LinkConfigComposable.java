/*
 * Packs three different composable calls into one Function2, holding each call's arguments in five
 * shared slots. The constructor that was used fixes the variant and decides what each slot holds.
 * invoke casts the slots back according to that variant and calls AccountContent, StockLabelRow or
 * BottomSheetContent with the Composer it receives.
 */
package app.settings.ui;

import util.AppUtils;

import account.LocaleViewModel;
import account.ViewState;

import accountscreen.LoadingIndicator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import bralevex.BraleVexComposablesKt;

import com.dorravex.model.config.BlogCategoryTags;
import com.dorravex.model.theme.account.AccountTheme;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.base.ListCellIconTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LinkConfigComposable implements Function2 {
    // Selects which of the merged composable lambdas this instance stands for.
    public final int variant;
    /**
     * The five slots hold different types depending on the variant, and their names do not
     * describe what they hold. Each cast in invoke depends on the matching constructor having
     * filled the slot, so reusing a slot differently in only one place would throw
     * ClassCastException.
     */
    public final Object $selectedLanguage;
    public final Object $onClickAction;
    public final boolean $isUserLoggedIn;
    public final Object appsFlyerServiceProvider;
    public final Object onClickAction;

    /**
     * Produces variant 1. The Modifier goes into $selectedLanguage, the LabelTheme into
     * $onClickAction, the title into appsFlyerServiceProvider and the ListCellIconTheme into
     * onClickAction; the trailing int is not stored.
     */
    public LinkConfigComposable(Modifier modifier, LabelTheme labelTheme, boolean z, String buttonTitle, ListCellIconTheme linkTheme, int i) {
        this.variant = 1;
        this.$selectedLanguage = modifier;
        this.$onClickAction = labelTheme;
        this.$isUserLoggedIn = z;
        this.appsFlyerServiceProvider = buttonTitle;
        this.onClickAction = linkTheme;
    }

    /**
     * Produces variant 0. AccountTheme goes into $selectedLanguage, ViewState into $onClickAction,
     * LocaleViewModel into appsFlyerServiceProvider and the Function1 into onClickAction.
     */
    public LinkConfigComposable(AccountTheme accountTheme, boolean z, ViewState viewState, LocaleViewModel localeViewModel, Function1 function1, int i) {
        this.variant = 0;
        this.$selectedLanguage = accountTheme;
        this.$isUserLoggedIn = z;
        this.$onClickAction = viewState;
        this.appsFlyerServiceProvider = localeViewModel;
        this.onClickAction = function1;
    }

    /**
     * Produces variant 2. The category goes into $selectedLanguage, the list into $onClickAction,
     * the Function0 into appsFlyerServiceProvider and the Function1 into onClickAction.
     */
    public LinkConfigComposable(boolean z, BlogCategoryTags selectedCategory, List linkListStyle, Function1 onClickAction, Function0 balanceActionParams, int i) {
        this.variant = 2;
        this.$isUserLoggedIn = z;
        this.$selectedLanguage = selectedCategory;
        this.$onClickAction = linkListStyle;
        this.onClickAction = onClickAction;
        this.appsFlyerServiceProvider = balanceActionParams;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                int iE = RecomposeScopeImplKt.updateChangedFlags(1);
                LocaleViewModel localeViewModel = (LocaleViewModel) this.appsFlyerServiceProvider;
                Function1 onAction = (Function1) this.onClickAction;
                LoadingIndicator.AccountContent((AccountTheme) this.$selectedLanguage, this.$isUserLoggedIn, (ViewState) this.$onClickAction, localeViewModel, onAction, composer, iE);
                return unit;
            case 1:
                int iE2 = RecomposeScopeImplKt.updateChangedFlags(1);
                String title = (String) this.appsFlyerServiceProvider;
                ListCellIconTheme linkTheme = (ListCellIconTheme) this.onClickAction;
                AppUtils.StockLabelRow((Modifier) this.$selectedLanguage, (LabelTheme) this.$onClickAction, this.$isUserLoggedIn, title, linkTheme, composer, iE2);
                return unit;
            // The constructors set only 0, 1 and 2, so this default branch is reached only by
            // variant 2. It passes onClickAction as onSelect and appsFlyerServiceProvider as
            // onDismiss.
            default:
                int iE3 = RecomposeScopeImplKt.updateChangedFlags(1);
                Function1 onSelect = (Function1) this.onClickAction;
                Function0 onDismiss = (Function0) this.appsFlyerServiceProvider;
                BraleVexComposablesKt.BottomSheetContent(this.$isUserLoggedIn, (BlogCategoryTags) this.$selectedLanguage, (List) this.$onClickAction, onSelect, onDismiss, composer, iE3);
                return unit;
        }
    }
}
