/*
 * Lets a composable be called as a two-argument function taking a Composer and a boxed
 * changed-flags Integer. Kind 0 draws the filter bottom sheet container and any other kind draws a
 * sheet scaffold, both with the stored style and action.
 */
package app.filter.sheet;

import androidx.compose.runtime.Composer;

import bralevex.BraleVexComposablesKt;

import com.dorravex.model.theme.plp.BottomSheetStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class BottomSheetComposable implements Function2 {

    public final int kind;
    public final BottomSheetStyle style;
    public final Function0 onAction;
    public final int changedFlags;

    public BottomSheetComposable(BottomSheetStyle style, Function0 onAction, int changedFlags, int kind) {
        this.kind = kind;
        this.style = style;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer) changedArg).intValue();
        switch(this.kind) {
            case 0: {
                // Bit 0 is ORed in before updateChangedFlags. Example: stored flags 6 become 7
                // before the update.
                int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterBottomSheets.BottomSheetContainer(this.style, this.onAction, composer, changed);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 draws the scaffold, with the same arguments and flag
            // handling as the container.
            default: {
                int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                BraleVexComposablesKt.SheetScaffold(this.style, this.onAction, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
