/*
 * Packs the arguments of one composable call into a Function2 so it can run later with a composer;
 * kind, set by the constructor, picks the target. Kinds 0 to 2 call app composables, with changed
 * computed as n0.b_2.E of a stored int with bit 1 set (flags 6 gives E(7)). Every other kind calls
 * an Intercom SDK composable, passes flags and extraFlags unchanged, unboxes changedArg and
 * returns that call's result. invoke casts the untyped slots back by kind, so a constructor that
 * doesn't match the kind throws ClassCastException.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.config.ModuleConfig;
import com.dorravex.model.vlayout.VFixedWidthButton;

import app.compose.components.ProductCellImageRenderer;
import app.search.ViewState;
import basket.BasketItemFactory;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.MergedConversationRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.SuffixText;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

import k0.L2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    /**
     * For most kinds this is the Modifier; kind 8 stores a HelpCenterViewModel here and the
     * default kind an IntercomColors.
     */
    public final Object first;
    public final Object second;
    /**
     * Usually the changed base for the wrapped call, but kind 2 keeps the button's int value here
     * and its changed flags in extraFlags.
     */
    public final int flags;
    public final Object third;
    public final Object fourth;
    public final int extraFlags;

    /**
     * The only constructor fixed to kind 2; value and changed become flags and extraFlags.
     */
    public ComposableWrapper(Modifier modifier, VFixedWidthButton button, int value, ModuleConfig moduleConfig, Function0 handler, int changed) {
        this.kind = 2;
        this.first = modifier;
        this.second = button;
        this.flags = value;
        this.third = moduleConfig;
        this.fourth = handler;
        this.extraFlags = changed;
    }

    /**
     * function1 goes into third and the fourth argument into fourth, so third is the Function1
     * slot for kinds built this way.
     */
    public ComposableWrapper(Modifier modifier, Object second, Object fourth, Function1 function1, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = second;
        this.fourth = fourth;
        this.third = function1;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Fixes kind 6, with part in second and modifier in first, matching how case 6 reorders them
     * for FinAnswerRowKt.c.
     */
    public ComposableWrapper(Part part, GroupingPosition groupingPosition, Modifier modifier, String text, int flags, int extraFlags) {
        this.kind = 6;
        this.second = part;
        this.third = groupingPosition;
        this.first = modifier;
        this.fourth = text;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * The caller's kind decides how invoke reads the four slots.
     */
    public ComposableWrapper(Object first, Object second, Object third, Object fourth, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Bit 1 is ORed into flags before E; extraFlags passes through as is.
                int changed = n0.b_2.E(this.flags | 1);
                Function2 content = (Function2) this.fourth;
                int extraFlags = this.extraFlags;
                SearchCategoryComposables.renderCategories((Modifier) this.first, (ViewState) this.second, (Function1) this.third, content, composer, changed, extraFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = n0.b_2.E(this.flags | 1);
                Function0 function0 = (Function0) this.fourth;
                int extraFlags = this.extraFlags;
                BasketItemFactory.render((Modifier) this.first, (String) this.second, (Function0) this.third, function0, composer, changed, extraFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                // Uses extraFlags as the changed base, because flags holds the button value in
                // this kind.
                int changed = n0.b_2.E(this.extraFlags | 1);
                Modifier modifier = (Modifier) this.first;
                VFixedWidthButton button = (VFixedWidthButton) this.second;
                ModuleConfig moduleConfig = (ModuleConfig) this.third;
                Function0 handler = (Function0) this.fourth;
                // flags reaches the renderer as a plain int argument.
                ProductCellImageRenderer.render(modifier, button, this.flags, moduleConfig, handler, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException if changedArg is null; the SDK call's own
                // return value is handed back instead of Unit.
                int changed = (Integer) changedArg;
                Modifier modifier = (Modifier) this.first;
                return FooterNoticeKt.g(modifier, (String) this.second, (List) this.third, (Function0) this.fourth, this.flags, this.extraFlags, composer, changed);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Modifier modifier = (Modifier) this.first;
                return FooterNoticeKt.c(modifier, (String) this.second, (String) this.third, (List) this.fourth, this.flags, this.extraFlags, composer, changed);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return GifGridKt.c((Modifier) this.first, (List) this.second, (Function1) this.third, (Function1) this.fourth, this.flags, this.extraFlags, composer, changed);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Reordered to Part, GroupingPosition, Modifier, then text to fit
                // FinAnswerRowKt.c.
                return FinAnswerRowKt.c((Part) this.second, (GroupingPosition) this.third, (Modifier) this.first, (String) this.fourth, this.flags, this.extraFlags, composer, changed);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // fourth (a String) is passed before third (the Function1), so this kind needs the
                // callback in third and the second string in fourth.
                return MergedConversationRowKt.d((Modifier) this.first, (String) this.second, (String) this.fourth, (Function1) this.third, this.flags, this.extraFlags, composer, changed);
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                HelpCenterViewModel viewModel = (HelpCenterViewModel) this.first;
                return HelpCenterCollectionDetailsScreenKt.a(viewModel, (String) this.second, (Function1) this.third, (Function1) this.fourth, this.flags, this.extraFlags, composer, changed);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                BlockRenderData blockRenderData = (BlockRenderData) this.second;
                return TextBlockKt.i((Modifier) this.first, blockRenderData, (SuffixText) this.fourth, (Function1) this.third, this.flags, this.extraFlags, composer, changed);
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                PreviewUiState previewUiState = (PreviewUiState) this.second;
                return PreviewBottomBarKt.a((Modifier) this.first, previewUiState, (Function1) this.third, (Function0) this.fourth, this.flags, this.extraFlags, composer, changed);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Catches kind 11 and any value not matched above; first is then cast to
                // IntercomColors, which fails unless it holds one.
                return IntercomThemeKt.b((IntercomColors) this.first, (IntercomTypography) this.second, (L2_2) this.third, (Function2) this.fourth, this.flags, this.extraFlags, composer, changed);
            }
        }
    }
}
