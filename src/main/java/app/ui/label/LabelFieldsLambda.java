/*
 * Holds every argument of one AppFunctions.TextLabel call so the composer can run that call again
 * later. invoke takes the composer, ignores the int it is given, and calls TextLabel with the
 * stored values and recomputed flags.
 */
package app.ui.label;

import layout.ModifierCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.LabelTheme;

import drawing.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import text.TextStyle;

import common.AppFunctions;

public final class LabelFieldsLambda implements Function2 {
    public final Modifier modifier;
    public final ModifierCompanion modifierCompanion;
    public final int width;
    public final int height;
    public final String text;
    public final LabelTheme theme;
    public final ComposableLambda leadingContent;
    public final ComposableLambda trailingContent;
    public final Function0 onClick;
    public final Function1 onTextLayout;
    public final boolean softWrap;
    public final int maxLines;
    public final TextStyle style;
    /**
     * changed, changedHigh and defaults are the flag words of the original call; replaying needs
     * the same values, adjusted only as invoke shows.
     */
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    public LabelFieldsLambda(Modifier modifier, ModifierCompanion modifierCompanion, int width, int height, String text, LabelTheme labelTheme, ComposableLambda leadingContent, ComposableLambda trailingContent, Function0 onClick, Function1 onTextLayout, boolean softWrap, int maxLines, TextStyle textStyle, int changed, int changedHigh, int defaults) {
        this.modifier = modifier;
        this.modifierCompanion = modifierCompanion;
        this.width = width;
        this.height = height;
        this.text = text;
        this.theme = labelTheme;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onClick = onClick;
        this.onTextLayout = onTextLayout;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.style = textStyle;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changed | 1 sets the lowest bit before updateChangedFlags rewrites the word, e.g. a
        // stored 4 becomes 5. changedHigh goes through without that bit, and defaults is passed
        // unchanged.
        int E = ComposerUtils.updateChangedFlags(this.changed | 1);
        int E2 = ComposerUtils.updateChangedFlags(this.changedHigh);
        TextStyle textStyle = this.style;
        int i2 = this.defaults;
        // Arguments follow TextLabel's parameter order, with the composer placed after style and
        // before the three flag words; swapping any would mismatch types or flags.
        AppFunctions.TextLabel(this.modifier, this.modifierCompanion, this.width, this.height, this.text, this.theme, this.leadingContent, this.trailingContent, this.onClick, this.onTextLayout, this.softWrap, this.maxLines, textStyle, composer, E, E2, i2);
        return Unit.INSTANCE;
    }
}
