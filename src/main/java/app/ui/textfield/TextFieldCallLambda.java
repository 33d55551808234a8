/*
 * Captures all arguments of one AccountTextField.IconTextField call, including a boxed error flag
 * and a trailing icon lambda, so the call can run again later with a fresh Composer. invoke
 * ignores the incoming changed value, derives the two flag ints with n0.b_2.E, and passes the
 * captured fields straight through in the callee's order.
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

public final class TextFieldCallLambda implements Function2 {

    public final boolean $enabled;
    /**
     * Boxed Boolean, so null is kept and forwarded as null rather than turned into false.
     */
    public final Boolean $isError;
    public final Modifier $modifier;
    public final String $placeholder;
    public final LabelTheme $labelTheme;
    public final c0_2 $colors;
    /**
     * Composable content for the trailing icon; stored and forwarded without being invoked here.
     */
    public final Function2 $trailingIcon;
    public final int $changed;
    public final TextFieldTheme $textFieldTheme;
    public final x_2 $source;
    public final boolean $showClear;
    public final String $value;
    public final i6.a_2 $state;
    public final boolean $singleLine;
    public final d0_2 $shape;
    public final Function1 $onValueChange;
    /**
     * Call-site bitmask; only this one gets its lowest bit forced on before forwarding.
     */
    public final int $changedFlags;
    public final int $defaultFlags;

    public TextFieldCallLambda(Modifier modifier, boolean enabled, boolean singleLine, x_2 source, TextFieldTheme textFieldTheme, boolean showClear, String value, String placeholder, LabelTheme labelTheme, i6.a_2 state, d0_2 shape, c0_2 colors, Boolean isError, Function2 trailingIcon, int changed, Function1 onValueChange, int changedFlags, int defaultFlags) {
        $modifier = modifier;
        $enabled = enabled;
        $singleLine = singleLine;
        $source = source;
        $textFieldTheme = textFieldTheme;
        $showClear = showClear;
        $value = value;
        $placeholder = placeholder;
        $labelTheme = labelTheme;
        $state = state;
        $shape = shape;
        $colors = colors;
        $isError = isError;
        $trailingIcon = trailingIcon;
        $changed = changed;
        $onValueChange = onValueChange;
        $changedFlags = changedFlags;
        $defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, flags 0 become 1 and flags 6 become 7 before n0.b_2.E runs; flags already
        // odd are unchanged.
        int updatedChanged = n0.b_2.E($changedFlags | 1);
        // The defaults mask goes through n0.b_2.E as captured, with no bit added.
        int updatedDefault = n0.b_2.E($defaultFlags);
        // Order must follow IconTextField exactly. enabled, singleLine and showClear are all
        // boolean, and value and placeholder are both String, so a swap would compile silently.
        AccountTextField.IconTextField(
                $modifier,
                $enabled,
                $singleLine,
                $source,
                $textFieldTheme,
                $showClear,
                $value,
                $placeholder,
                $labelTheme,
                $state,
                $shape,
                $colors,
                $isError,
                $trailingIcon,
                $changed,
                $onValueChange,
                composer,
                updatedChanged,
                updatedDefault
        );
        return Unit.a;
    }
}
