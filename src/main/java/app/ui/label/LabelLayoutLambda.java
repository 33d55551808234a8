/*
 * Keeps the arguments of one AppFunctions.AnnotatedTextLabel call so the composer can repeat it;
 * invoke ignores its int, recomputes the changed flags and forwards everything with the given
 * composer.
 */
package app.ui.label;

import layout.ModifierCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.LabelTheme;

import drawing.ComposableLambda;

import annotated.AnnotatedText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import common.AppFunctions;

public final class LabelLayoutLambda implements Function2 {
    public final Modifier modifier;
    public final ModifierCompanion modifierCompanion;
    public final int width;
    public final int height;
    public final AnnotatedText annotatedText;
    public final LabelTheme theme;
    public final ComposableLambda leadingContent;
    public final ComposableLambda trailingContent;
    /**
     * Only one changed word is kept, unlike the text label holders, because AnnotatedTextLabel
     * takes a single flag word before defaults.
     */
    public final int changed;
    public final int defaults;

    public LabelLayoutLambda(Modifier modifier, ModifierCompanion modifierCompanion, int width, int height, AnnotatedText annotatedText, LabelTheme labelTheme, ComposableLambda leadingContent, ComposableLambda trailingContent, int changed, int defaults) {
        this.modifier = modifier;
        this.modifierCompanion = modifierCompanion;
        this.width = width;
        this.height = height;
        this.annotatedText = annotatedText;
        this.theme = labelTheme;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored word gets its lowest bit set first, e.g. 0 becomes 1, then updateChangedFlags
        // rewrites it; defaults is forwarded unchanged.
        int E = ComposerUtils.updateChangedFlags(this.changed | 1);
        ComposableLambda composableLambda = this.trailingContent;
        int i2 = this.defaults;
        // The composer goes between trailingContent and the two ints, matching
        // AnnotatedTextLabel's order.
        AppFunctions.AnnotatedTextLabel(this.modifier, this.modifierCompanion, this.width, this.height, this.annotatedText, this.theme, this.leadingContent, composableLambda, composer, E, i2);
        return Unit.INSTANCE;
    }
}
