/*
 * Stores every argument of one AccountTextField.LabeledTextField call so that call can be replayed
 * later with a new Composer. invoke takes the composer and reads but discards the passed changed
 * value. It then derives two flag ints through n0.b_2.E and forwards all captured values in the
 * callee's parameter order.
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

import p1.x_2;
import app.ui.account.AccountTextField;

public final class OutlinedTextFieldLambda implements Function2 {

    public final boolean $enabled;
    public final Modifier $modifier;
    public final String $label;
    public final LabelTheme $labelTheme;
    public final c0_2 $colors;
    public final int $changed;
    public final TextFieldTheme $textFieldTheme;
    public final x_2 $source;
    public final boolean $readOnly;
    public final i6.a_2 $state;
    public final d0_2 $shape;
    public final Function1 $onValueChange;
    /**
     * Call-site flag bits; invoke sets their lowest bit before forwarding.
     */
    public final int $changedFlags;
    /**
     * Defaults bitmask, forwarded through n0.b_2.E without the extra bit.
     */
    public final int $defaultFlags;

    public OutlinedTextFieldLambda(Modifier modifier, boolean enabled, boolean readOnly, i6.a_2 state, x_2 source, TextFieldTheme textFieldTheme, d0_2 shape, c0_2 colors, Function1 onValueChange, int changed, String label, LabelTheme labelTheme, int changedFlags, int defaultFlags) {
        $modifier = modifier;
        $enabled = enabled;
        $readOnly = readOnly;
        $state = state;
        $source = source;
        $textFieldTheme = textFieldTheme;
        $shape = shape;
        $colors = colors;
        $onValueChange = onValueChange;
        $changed = changed;
        $label = label;
        $labelTheme = labelTheme;
        $changedFlags = changedFlags;
        $defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR with 1 sets the lowest bit: 4 becomes 5, while 5 stays 5.
        int updatedChanged = n0.b_2.E($changedFlags | 1);
        int updatedDefault = n0.b_2.E($defaultFlags);
        Modifier modifier = $modifier;
        boolean enabled = $enabled;
        boolean readOnly = $readOnly;
        i6.a_2 state = $state;
        x_2 source = $source;
        TextFieldTheme textFieldTheme = $textFieldTheme;
        d0_2 shape = $shape;
        c0_2 colors = $colors;
        Function1 onValueChange = $onValueChange;
        // $changed is an ordinary captured argument passed unchanged, separate from the two
        // derived flag ints.
        int changed = $changed;
        String label = $label;
        // Argument order must match LabeledTextField exactly. Neighbours share types, so swapping
        // enabled and readOnly, both boolean, would still compile but change behaviour.
        AccountTextField.LabeledTextField(modifier, enabled, readOnly, state, source, textFieldTheme, shape, colors, onValueChange, changed, label, $labelTheme, composer, updatedChanged, updatedDefault);
        return Unit.a;
    }
}
