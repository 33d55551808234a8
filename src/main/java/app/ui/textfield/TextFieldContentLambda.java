/*
 * Holds every argument of one MessageViewKt.MessageTextField call, including leading and trailing
 * icon lambdas and a boxed focus flag, so the call can be repeated later with a new Composer.
 * invoke reads and discards the passed changed value. It turns the stored flag ints into two fresh
 * ones with n0.b_2.E, copies each field into a local, and forwards them in the callee's order.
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
import p1.x_2;
import app.ui.message.MessageViewKt;

public final class TextFieldContentLambda implements Function2 {

    public final boolean $enabled;
    /**
     * Boxed Boolean; a null value is forwarded as null, not replaced by false.
     */
    public final Boolean $focused;
    public final Modifier $modifier;
    /**
     * Composable content for the leading icon, passed on untouched; the trailing icon field works
     * the same way.
     */
    public final Function2 $leadingIcon;
    public final LabelTheme $labelTheme;
    public final F_2 $extra;
    public final c0_2 $colors;
    public final Function2 $trailingIcon;
    public final int $changed;
    public final TextFieldTheme $textFieldTheme;
    public final x_2 $source;
    public final boolean $readOnly;
    public final String $text;
    public final d0_2 $shape;
    public final String $placeholder;
    public final Function1 $onValueChange;
    /**
     * Call-site flag bits; invoke ORs in 1 before forwarding them.
     */
    public final int $changedFlags;
    public final int $defaultFlags;

    public TextFieldContentLambda(Modifier modifier, boolean enabled, x_2 source, boolean readOnly, String text, String placeholder, LabelTheme labelTheme, F_2 extra, TextFieldTheme textFieldTheme, d0_2 shape, c0_2 colors, Boolean focused, Function2 leadingIcon, Function2 trailingIcon, int changed, Function1 onValueChange, int changedFlags, int defaultFlags) {
        $modifier = modifier;
        $enabled = enabled;
        $source = source;
        $readOnly = readOnly;
        $text = text;
        $placeholder = placeholder;
        $labelTheme = labelTheme;
        $extra = extra;
        $textFieldTheme = textFieldTheme;
        $shape = shape;
        $colors = colors;
        $focused = focused;
        $leadingIcon = leadingIcon;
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
        // Sets the lowest bit: 2 becomes 3, and 3 stays 3.
        int updatedChanged = n0.b_2.E($changedFlags | 1);
        // Defaults mask forwarded through n0.b_2.E with no bit added.
        int updatedDefault = n0.b_2.E($defaultFlags);
        Modifier modifier = $modifier;
        boolean enabled = $enabled;
        x_2 source = $source;
        boolean readOnly = $readOnly;
        String text = $text;
        String placeholder = $placeholder;
        LabelTheme labelTheme = $labelTheme;
        F_2 extra = $extra;
        TextFieldTheme textFieldTheme = $textFieldTheme;
        d0_2 shape = $shape;
        c0_2 colors = $colors;
        Boolean focused = $focused;
        Function2 leadingIcon = $leadingIcon;
        Function2 trailingIcon = $trailingIcon;
        // Captured int argument, distinct from the two flag ints, passed unchanged.
        int changed = $changed;
        // Arguments must stay in MessageTextField's order. text and placeholder are both String,
        // and leadingIcon and trailingIcon are both Function2, so swapping either pair would
        // compile and silently change what is shown.
        MessageViewKt.MessageTextField(modifier, enabled, source, readOnly, text, placeholder, labelTheme, extra, textFieldTheme, shape, colors, focused, leadingIcon, trailingIcon, changed, $onValueChange, composer, updatedChanged, updatedDefault);
        return Unit.a;
    }
}
