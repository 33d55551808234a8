/*
 * One class carries the arguments of three label calls and replays the one chosen by variant.
 * Variants 0 and 1 call StringResources.AnnotatedLabel with content as the annotated text. Any
 * other value calls AppFunctions.Label with content as a ModifierCompanion and the two content
 * functions cast to ComposableLambda. Every branch sets the low bit of changed, passes both flag
 * words through updateChangedFlags, and forwards defaults unchanged together with the given
 * composer.
 */
package app.ui.label;

import layout.ModifierCompanion;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.base.LabelTheme;

import drawing.ComposableLambda;

import annotated.AnnotatedText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import text.TextStyle;

import resources.StringResources;

import common.AppFunctions;

public final class LabelTextLambda implements Function2 {
    /**
     * Set by the first constructor's last parameter or fixed at 2 by the second; invoke switches
     * on it.
     */
    public final int variant;
    public final Modifier modifier;
    public final int width;
    public final int height;
    public final Integer textSize;
    public final String text;
    /**
     * Holds an AnnotatedText for variants 0 and 1 and a ModifierCompanion for variant 2. The first
     * constructor must therefore get 0 or 1: any other variant sends a non-null AnnotatedText into
     * a ModifierCompanion cast and throws ClassCastException.
     */
    public final Object content;
    public final LabelTheme theme;
    /**
     * Typed as Function2 so both constructors can fill it; the second constructor only stores
     * ComposableLambda values, which the default branch casts back.
     */
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function0 onClick;
    public final Function1 onTextLayout;
    public final int maxLines;
    public final TextStyle style;
    public final boolean softWrap;
    public final Function1 onLinkClick;
    /**
     * A boxed Boolean that may be null; every branch passes it through as is.
     */
    public final Boolean selected;
    public final int changed;
    public final int changedHigh;
    public final int defaults;

    /**
     * Builds the annotated-text variants; variant is the last parameter, after the three flag
     * words.
     */
    public LabelTextLambda(Modifier modifier, int width, int height, Integer textSize, String text, AnnotatedText annotatedText, LabelTheme labelTheme, Function2 leadingContent, Function2 trailingContent, Function0 onClick, Function1 onTextLayout, int maxLines, TextStyle textStyle, boolean softWrap, Function1 onLinkClick, Boolean selected, int changed, int changedHigh, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.textSize = textSize;
        this.text = text;
        this.content = annotatedText;
        this.theme = labelTheme;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onClick = onClick;
        this.onTextLayout = onTextLayout;
        this.maxLines = maxLines;
        this.style = textStyle;
        this.softWrap = softWrap;
        this.onLinkClick = onLinkClick;
        this.selected = selected;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    /**
     * Builds variant 2, putting modifierCompanion into content, so no annotated text is kept.
     */
    public LabelTextLambda(Modifier modifier, ModifierCompanion modifierCompanion, int width, int height, Integer textSize, String text, LabelTheme theme, ComposableLambda leadingContent, ComposableLambda trailingContent, Function0 onClick, Function1 onTextLayout, int maxLines, TextStyle textStyle, boolean softWrap, Function1 onLinkClick, Boolean selected, int changed, int changedHigh, int defaults) {
        this.variant = 2;
        this.modifier = modifier;
        this.content = modifierCompanion;
        this.width = width;
        this.height = height;
        this.textSize = textSize;
        this.text = text;
        this.theme = theme;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onClick = onClick;
        this.onTextLayout = onTextLayout;
        this.maxLines = maxLines;
        this.style = textStyle;
        this.softWrap = softWrap;
        this.onLinkClick = onLinkClick;
        this.selected = selected;
        this.changed = changed;
        this.changedHigh = changedHigh;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 run identical code.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For example, a stored changed of 2 becomes 3 before updateChangedFlags;
                // changedHigh is passed without the extra bit.
                int E = ComposerUtils.updateChangedFlags(this.changed | 1);
                int E2 = ComposerUtils.updateChangedFlags(this.changedHigh);
                Boolean bool = this.selected;
                int i2 = this.defaults;
                StringResources.AnnotatedLabel(this.modifier, this.width, this.height, this.textSize, this.text, (AnnotatedText) this.content, this.theme, this.leadingContent, this.trailingContent, this.onClick, this.onTextLayout, this.maxLines, this.style, this.softWrap, this.onLinkClick, bool, composer, E, E2, i2);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int E3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                int E4 = ComposerUtils.updateChangedFlags(this.changedHigh);
                Boolean bool2 = this.selected;
                int i3 = this.defaults;
                StringResources.AnnotatedLabel(this.modifier, this.width, this.height, this.textSize, this.text, (AnnotatedText) this.content, this.theme, this.leadingContent, this.trailingContent, this.onClick, this.onTextLayout, this.maxLines, this.style, this.softWrap, this.onLinkClick, bool2, composer2, E3, E4, i3);
                return Unit.INSTANCE;
            // Reached by variant 2 and by any value other than 0 or 1.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int E5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                int E6 = ComposerUtils.updateChangedFlags(this.changedHigh);
                Boolean bool3 = this.selected;
                int i4 = this.defaults;
                // Label takes the companion second and no annotated text, so its argument list
                // differs from AnnotatedLabel's beyond the casts.
                AppFunctions.Label(this.modifier, (ModifierCompanion) this.content, this.width, this.height, this.textSize, this.text, this.theme, (ComposableLambda) this.leadingContent, (ComposableLambda) this.trailingContent, this.onClick, this.onTextLayout, this.maxLines, this.style, this.softWrap, this.onLinkClick, bool3, composer3, E5, E6, i4);
                return Unit.INSTANCE;
        }
    }
}
