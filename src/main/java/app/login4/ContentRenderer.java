/*
 * Draws a single painter as an icon through PainterIcon and serves as the content slot that
 * LoginStateContent hands to IconButton. All four variant branches do the same work. Each skips
 * when the composer allows and otherwise draws the stored painter with the same fixed arguments.
 */
package app.login4;

import androidx.compose.runtime.Composer;

import account.IconComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.runtime.Composer;

public final class ContentRenderer implements Function2 {
    /**
     * The caller sets this to a value from 0 to 3. It changes which branch runs but not what is
     * drawn.
     */
    public final int variant;
    /**
     * The painter is fixed for this instance. LoginStateContent builds a new renderer on each pass
     * that reaches one of its icon branches.
     */
    public final Painter painter;

    public ContentRenderer(Painter painter, int variant) {
        this.variant = variant;
        this.painter = painter;
    }

    /**
     * Expects a Composer and a Number for changed, the same shape as any two-argument composable
     * lambda.
     */
    public final Object invoke(Object composerArg, Object changed) {
        switch(this.variant) {
            case 0: {
                Composer composer = (Composer)(((Composer)composerArg));
                // Nothing changed and the composer may skip: jump to the end of the group.
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Only the painter varies between calls; the two nulls and 0x30 are the same
                    // in every branch.
                    IconComposablesKt.PainterIcon(this.painter, null, null, composer, 0x30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    IconComposablesKt.PainterIcon(this.painter, null, null, composer, 0x30);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    IconComposablesKt.PainterIcon(this.painter, null, null, composer, 0x30);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)(((Composer)composerArg));
                if((((Number)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    IconComposablesKt.PainterIcon(this.painter, null, null, composer, 0x30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
