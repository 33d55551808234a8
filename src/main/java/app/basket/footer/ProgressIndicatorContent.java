/*
 * Holds the arguments for BasketFooterKt.ProgressIndicator so that a Function2 given a Composer
 * can call it again with the same modifier, theme and progress.
 */
package app.basket.footer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.basket.ProgressIndicatorTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;
import androidx.compose.runtime.SnapshotStateKt;

public final class ProgressIndicatorContent implements Function2 {
    public final ProgressIndicatorTheme theme;
    public final Modifier modifier;
    public final float progress;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always changedFlags(1), whatever integer arrives. That integer is only
        // cast to Integer on the line above.
        int cf = ComposerUtils.changedFlags(1);
        BasketFooterKt.ProgressIndicator(modifier, theme, progress, composer, cf);
        return Unit.INSTANCE;
    }

    public ProgressIndicatorContent(Modifier modifier, ProgressIndicatorTheme theme, float progress, int n) {
        this.modifier = modifier;
        this.theme = theme;
        this.progress = progress;
    }
}
