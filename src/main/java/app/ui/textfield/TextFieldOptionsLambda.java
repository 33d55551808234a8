/*
 * Captures the twenty arguments of one AccountTextField.OptionsTextField call so it can be
 * replayed with a fresh Composer. invoke ignores the incoming changed value and derives two flag
 * ints with n0.b_2.E. It copies every field into a local and passes them, plus a third flag int,
 * in the callee's order. Of the three flag ints, only changedFlags is altered before forwarding.
 */
package app.ui.textfield;

import Z.c0_2;
import Z.d0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.LabelTheme;
import com.dorravex.model.theme.basket.TextFieldTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p1.F_2;
import app.ui.account.AccountTextField;

public final class TextFieldOptionsLambda implements Function2 {

    public final boolean $enabled;
    /**
     * Boxed Boolean; null passes through as null rather than false.
     */
    public final Boolean $isError;
    public final Modifier $modifier;
    public final String $label;
    public final LabelTheme $labelTheme;
    public final F_2 $textStyle;
    public final c0_2 $colors;
    /**
     * Same type as $trailingOptions and stored as given; the two must not be swapped, since the
     * compiler cannot tell them apart.
     */
    public final v0.b_2 $leadingOptions;
    public final v0.b_2 $trailingOptions;
    public final int $changed;
    public final TextFieldTheme $textFieldTheme;
    public final String $value;
    public final boolean $readOnly;
    public final boolean $singleLine;
    public final String $placeholder;
    public final d0_2 $shape;
    public final Function1 $onValueChange;
    /**
     * Call-site bitmask whose lowest bit invoke forces on.
     */
    public final int $changedFlags;
    /**
     * Defaults bitmask, put through n0.b_2.E with no added bit.
     */
    public final int $defaultFlags;
    /**
     * Third flag int, forwarded exactly as captured without passing through n0.b_2.E.
     */
    public final int $extraFlags;

    public TextFieldOptionsLambda(Modifier modifier, boolean enabled, String value, boolean readOnly, boolean singleLine, String label, String placeholder, LabelTheme labelTheme, F_2 textStyle, TextFieldTheme textFieldTheme, d0_2 shape, c0_2 colors, Boolean isError, v0.b_2 leadingOptions, v0.b_2 trailingOptions, int changed, Function1 onValueChange, int changedFlags, int defaultFlags, int extraFlags) {
        $modifier = modifier;
        $enabled = enabled;
        $value = value;
        $readOnly = readOnly;
        $singleLine = singleLine;
        $label = label;
        $placeholder = placeholder;
        $labelTheme = labelTheme;
        $textStyle = textStyle;
        $textFieldTheme = textFieldTheme;
        $shape = shape;
        $colors = colors;
        $isError = isError;
        $leadingOptions = leadingOptions;
        $trailingOptions = trailingOptions;
        $changed = changed;
        $onValueChange = onValueChange;
        $changedFlags = changedFlags;
        $defaultFlags = defaultFlags;
        $extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, flags 8 become 9 and flags 9 stay 9 before n0.b_2.E.
        int updatedChanged = n0.b_2.E($changedFlags | 1);
        int updatedDefault = n0.b_2.E($defaultFlags);
        Modifier modifier = $modifier;
        boolean enabled = $enabled;
        String value = $value;
        boolean readOnly = $readOnly;
        boolean singleLine = $singleLine;
        String label = $label;
        String placeholder = $placeholder;
        LabelTheme labelTheme = $labelTheme;
        F_2 textStyle = $textStyle;
        TextFieldTheme textFieldTheme = $textFieldTheme;
        d0_2 shape = $shape;
        c0_2 colors = $colors;
        Boolean isError = $isError;
        v0.b_2 leadingOptions = $leadingOptions;
        v0.b_2 trailingOptions = $trailingOptions;
        int changed = $changed;
        Function1 onValueChange = $onValueChange;
        // Taken raw, unlike the two derived ints above.
        int extraFlags = $extraFlags;
        // Argument order must match OptionsTextField. value, label and placeholder are all String,
        // and enabled, readOnly and singleLine are all boolean, so a reorder compiles but
        // misroutes values.
        AccountTextField.OptionsTextField(modifier, enabled, value, readOnly, singleLine, label, placeholder, labelTheme, textStyle, textFieldTheme, shape, colors, isError, leadingOptions, trailingOptions, changed, onValueChange, composer, updatedChanged, updatedDefault, extraFlags);
        return Unit.a;
    }
}
