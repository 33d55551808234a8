/*
 * Holds every argument of one product option view and, when invoked with a Composer, draws it
 * again by passing them all to ChatWindowHolder.Content. The mode field picks among three switch
 * branches, but each branch makes the same call with the same arguments, so mode does not change
 * the output. The two changed masks are normalized with updateChangedFlags before the call, while
 * the int flags goes through untouched.
 */
package app.product.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import chat.ChatWindowHolder;

import com.dorravex.model.api.product.MetaFieldConfig;
import com.dorravex.model.shared.BorderType;
import com.dorravex.model.shared.ColorConfig;
import com.dorravex.model.shared.product.ProductVariationState;
import com.dorravex.model.theme.base.ImageTheme;
import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.vlayout.OptionDisplayType;
import com.dorravex.model.vlayout.VennCrossStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductOptionComposable implements Function2 {
    /**
     * Set from the last constructor argument, i4, not from the first int.
     */
    public final int mode;
    public final Modifier modifier;
    public final String text;
    public final String secondaryText;
    public final LabelTheme labelTheme;
    public final ImageTheme imageTheme;
    public final LabelTheme secondaryLabelTheme;
    public final BorderType borderType;
    public final boolean selected;
    public final ProductVariationState variationState;
    public final LabelTheme tertiaryLabelTheme;
    public final OptionDisplayType displayType;
    public final MetaFieldConfig metaFieldConfig;
    public final VennCrossStyle crossStyle;
    public final ColorConfig colorConfig;
    /**
     * Passed on unchanged; invoke never calls it itself.
     */
    public final Function0 onClick;
    /**
     * changed is the first mask and gets bit 0 forced on in invoke; changedSecond is passed on
     * without that bit.
     */
    public final int changed;
    public final int changedSecond;
    /**
     * Passed through unchanged as the final argument of the call.
     */
    public final int flags;

    /**
     * The ints map as i to changed, i2 to changedSecond, i3 to flags and i4 to mode; each object
     * argument is stored in the field of the same position.
     */
    public ProductOptionComposable(Modifier modifier, String str, String str2, LabelTheme labelTheme, ImageTheme imageTheme, LabelTheme labelTheme2, BorderType borderType, boolean z, ProductVariationState productVariationState, LabelTheme labelTheme3, OptionDisplayType optionDisplayType, MetaFieldConfig metaFieldConfig, VennCrossStyle vennCrossStyle, ColorConfig colorConfig, Function0 function0, int i, int i2, int i3, int i4) {
        this.mode = i4;
        this.modifier = modifier;
        this.text = str;
        this.secondaryText = str2;
        this.labelTheme = labelTheme;
        this.imageTheme = imageTheme;
        this.secondaryLabelTheme = labelTheme2;
        this.borderType = borderType;
        this.selected = z;
        this.variationState = productVariationState;
        this.tertiaryLabelTheme = labelTheme3;
        this.displayType = optionDisplayType;
        this.metaFieldConfig = metaFieldConfig;
        this.crossStyle = vennCrossStyle;
        this.colorConfig = colorConfig;
        this.onClick = function0;
        this.changed = i;
        this.changedSecond = i2;
        this.flags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        switch (i) {
            // All three cases are identical, so a mode of 0, 1 or any other value renders the
            // same.
            case 0:
                ((Number) obj2).intValue();
                // For example, changed 6 becomes 7 once bit 0 is ORed in, and 7 is what
                // updateChangedFlags receives.
                ChatWindowHolder.Content(this.modifier, this.text, this.secondaryText, this.labelTheme, this.imageTheme, this.secondaryLabelTheme, this.borderType, this.selected, this.variationState, this.tertiaryLabelTheme, this.displayType, this.metaFieldConfig, this.crossStyle, this.colorConfig, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedSecond), this.flags);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                ChatWindowHolder.Content(this.modifier, this.text, this.secondaryText, this.labelTheme, this.imageTheme, this.secondaryLabelTheme, this.borderType, this.selected, this.variationState, this.tertiaryLabelTheme, this.displayType, this.metaFieldConfig, this.crossStyle, this.colorConfig, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedSecond), this.flags);
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ChatWindowHolder.Content(this.modifier, this.text, this.secondaryText, this.labelTheme, this.imageTheme, this.secondaryLabelTheme, this.borderType, this.selected, this.variationState, this.tertiaryLabelTheme, this.displayType, this.metaFieldConfig, this.crossStyle, this.colorConfig, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedSecond), this.flags);
                return Unit.INSTANCE;
        }
    }
}
