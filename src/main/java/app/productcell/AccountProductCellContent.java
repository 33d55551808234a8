/*
 * Packs the arguments for one of two composable bodies into a single Function2 that takes a
 * composer and a change-flag int, and picks the body from the class id that the constructor
 * stored. Id 0 draws a full-width account product cell from a product state, options, theme and
 * two callbacks. Id 1 lays out a login screen scaffold with a banner top bar and a themed
 * background. It then remembers a LoginFlowCollector over the fragment, state, scope and context
 * and starts it as an effect. Each Object field holds a different type under each id, so the casts
 * in invoke must match the constructor that filled the instance.
 */
package app.productcell;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.support.AccountScreenComposables;
import app.search.ui.BannerComposable;
import app.colors.ColorUtils2;
import app.coroutines.LaunchScope;
import app.graphics.ColorConverter;
import app.login3.LoginFlowCollector;
import app.login3.LoginFragment;
import app.compose.components.ScaffoldCore;
import app.modifier.ModifierCompanion;
import app.booking.ui.ScreenContentLambda2;
import app.theme.ThemeLocal;

import com.dorravex.model.config.ThemeConfig;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.account.LoginAccountTheme;
import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCellOptions;

import drawing.ComposableLambdas;
import drawing.LambdaContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerEmpty;
import runtime.ComposerUtils;
import runtime.CompositionLocalKey;
import runtime.MutableState2;
import runtime.RuntimeComposer;

public final class AccountProductCellContent implements Function2 {
    /**
     * Selects the branch in invoke: the product-cell constructor stores 0 and the login
     * constructor stores 1, and any value other than 0 takes the login branch.
     */
    public final int $r8$classId;
    /**
     * Holds a ProductState under id 0 and a LoginFragment under id 1; the other Object fields
     * below are shared between the two variants in the same way.
     */
    public final Object $productOrFragment;
    public final Object $optionsOrState;
    public final boolean $blockProductSelection;
    public final Object $themeOrScope;
    public final Object $onSelectOrContext;
    public final Object $callbackOrStyles;

    /**
     * The theme goes into the theme-or-scope slot and onSelect into the onSelect-or-context slot,
     * which is where case 0 casts them back from.
     */
    public AccountProductCellContent(
            ProductState productState,
            ProductCellTheme productCellTheme,
            ProductCellOptions productCellOptions,
            Function1 onSelect,
            Function1 callback,
            boolean blockProductSelection) {
        this.$r8$classId = 0;
        this.$productOrFragment = productState;
        this.$optionsOrState = productCellOptions;
        this.$blockProductSelection = blockProductSelection;
        this.$themeOrScope = productCellTheme;
        this.$onSelectOrContext = onSelect;
        this.$callbackOrStyles = callback;
    }

    /**
     * The state, launch scope, context and styles land in the slots that the default branch reads
     * back as MutableState2, LaunchScope, Context and VennStyles.
     */
    public AccountProductCellContent(
            LoginFragment loginFragment,
            MutableState2 mutableState2,
            LaunchScope launchScope,
            Context context,
            boolean blockProductSelection,
            VennStyles vennStyles) {
        this.$r8$classId = 1;
        this.$productOrFragment = loginFragment;
        this.$optionsOrState = mutableState2;
        this.$themeOrScope = launchScope;
        this.$onSelectOrContext = context;
        this.$blockProductSelection = blockProductSelection;
        this.$callbackOrStyles = vennStyles;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    RuntimeComposer runtimeComposer;
                    // Skips the whole body when the low two bits of the flag equal 2 and the
                    // composer reports it is skipping; for a flag of 6, 6 & 3 is 2, so a skipping
                    // composer jumps to the group end and keeps its previous output.
                    if ((((Number) p2).intValue() & 3) == 2
                            && (runtimeComposer = (RuntimeComposer) composer).isSkipping()) {
                        runtimeComposer.skipToGroupEnd();
                    } else {
                        // The cell is stretched to full width with fraction 1.0 and then given the
                        // stored product, options, block flag, theme and both callbacks, with the
                        // composer and 6 passed last.
                        Modifier modifier = SizeKt.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
                        ProductCellTheme productCellTheme = (ProductCellTheme) this.$themeOrScope;
                        AccountScreenComposables.AccountProductCell(
                                modifier,
                                (ProductState) this.$productOrFragment,
                                (ProductCellOptions) this.$optionsOrState,
                                this.$blockProductSelection,
                                productCellTheme,
                                (Function1) this.$onSelectOrContext,
                                (Function1) this.$callbackOrStyles,
                                composer,
                                6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    RuntimeComposer runtimeComposer;
                    if ((((Number) p2).intValue() & 3) == 2
                            && (runtimeComposer = (RuntimeComposer) composer).isSkipping()) {
                        runtimeComposer.skipToGroupEnd();
                    } else {
                        FillElement fillElement = SizeKt.FillWholeMaxSize;
                        LoginFragment loginFragment = (LoginFragment) this.$productOrFragment;
                        boolean blockProductSelection = this.$blockProductSelection;
                        // The top bar is a composable lambda over a BannerComposable built from
                        // the block flag and the fragment, created through the composer so it
                        // belongs to this composition.
                        LambdaContent topBar = ComposableLambdas.composableLambda(
                                12194337, new BannerComposable(blockProductSelection, loginFragment, 1), composer);
                        CompositionLocalKey themeLocal = ThemeLocal.LocalThemeConfig;
                        RuntimeComposer composerImpl = (RuntimeComposer) composer;
                        // Reading the theme config from the composition local ties this body to
                        // that local. When there is no account theme, null is passed to the colour
                        // parser in place of a background string.
                        LoginAccountTheme accountTheme =
                                ((ThemeConfig) composerImpl.consume(themeLocal)).getAccountTheme();
                        long backgroundColor = ColorConverter.colorOf(
                                ColorUtils2.parseColor(-1, accountTheme != null ? accountTheme.getBackgroundColor() : null));
                        VennStyles vennStyles = (VennStyles) this.$callbackOrStyles;
                        MutableState2 mutableState2 = (MutableState2) this.$optionsOrState;
                        // The scaffold fills the whole size, takes the banner as its top bar and
                        // the parsed colour as its background, and renders ScreenContentLambda2
                        // over the styles, state and fragment as its content.
                        ScaffoldCore.scaffold(
                                fillElement,
                                null,
                                topBar,
                                null,
                                null,
                                null,
                                0,
                                false,
                                null,
                                0.0f,
                                0L,
                                0L,
                                0L,
                                backgroundColor,
                                0L,
                                ComposableLambdas.composableLambda(
                                        1324932872,
                                        new ScreenContentLambda2(vennStyles, mutableState2, loginFragment, 21),
                                        composerImpl),
                                composerImpl,
                                390,
                                12582912,
                                98298);
                        Boolean key = Boolean.TRUE;
                        // This replace group brackets the remembered collector so that its slot
                        // stays in place across recompositions; it is closed by endGroup before
                        // the effect is launched.
                        composerImpl.startReplaceGroup(-1224400529);
                        boolean fragmentChanged = composerImpl.changedInstance(loginFragment);
                        // The non-short-circuit | makes every changed check run, so each one
                        // records its current value in the composer even when an earlier check
                        // already reports a change.
                        boolean invalid = composerImpl.changed(mutableState2)
                                | fragmentChanged
                                | composerImpl.changedInstance((LaunchScope) this.$themeOrScope)
                                | composerImpl.changedInstance((Context) this.$onSelectOrContext);
                        Object effect = composerImpl.rememberedValue();
                        // A new collector is built when any input changed or nothing has been
                        // remembered yet, EMPTY being the composer's marker for an empty slot;
                        // otherwise the collector from the last composition is reused.
                        if (invalid || effect == ComposerEmpty.EMPTY) {
                            MutableState2 state = (MutableState2) this.$optionsOrState;
                            LaunchScope launchScope = (LaunchScope) this.$themeOrScope;
                            Context context = (Context) this.$onSelectOrContext;
                            effect = new LoginFlowCollector(loginFragment, state, launchScope, context, null);
                            composerImpl.updateRememberedValue(effect);
                        }
                        Function2 function = (Function2) effect;
                        composerImpl.endGroup(false);
                        // The effect is keyed on the constant TRUE, so its key stays the same from
                        // one recomposition to the next; the function handed over is the
                        // remembered collector.
                        ComposerUtils.launchedEffect(composerImpl, key, function);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
