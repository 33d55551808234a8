/*
 * Compose content lambda that holds the arguments for one list-cell label. When invoked with a
 * composer, it passes the stored modifier, label theme, enabled flag, text, icon theme and border
 * to CornerTagComposables.RenderListCellLabel and returns Unit.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.support.CornerTagComposables;

import com.dorravex.model.theme.base.BorderStyle;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.base.ListCellIconTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class LabelCellContent implements Function2 {
    public final Modifier modifier;
    public final LabelTheme labelTheme;
    public final boolean enabled;
    public final String text;
    public final ListCellIconTheme iconTheme;
    public final BorderStyle borderStyle;

    public LabelCellContent(Modifier modifier, LabelTheme labelTheme, boolean enabled, String text, ListCellIconTheme iconTheme, BorderStyle borderStyle, int flags) {
        this.modifier = modifier;
        this.labelTheme = labelTheme;
        this.enabled = enabled;
        this.text = text;
        this.iconTheme = iconTheme;
        this.borderStyle = borderStyle;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags passed on are always computed from the constant 1, not from the incoming
        // changed bitmask.
        int updatedFlags = ComposerUtils.updateChangedFlags(1);
        Modifier modifier = this.modifier;
        LabelTheme labelTheme = this.labelTheme;
        boolean enabled = this.enabled;
        String text = this.text;
        ListCellIconTheme iconTheme = this.iconTheme;
        BorderStyle borderStyle = this.borderStyle;
        CornerTagComposables.RenderListCellLabel(modifier, labelTheme, enabled, text, iconTheme, borderStyle, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
