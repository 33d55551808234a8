/*
 * Carries the arguments for one BasketCheckoutBar.CalendarDayCell call and replays them when
 * invoked with a composer and an Integer. The only constructor sets kind to 0, so invoke takes the
 * case-0 path. onClick and slot are stored under wider types and cast back there.
 */
package app.calendar;

import app.booking.ui.CalendarState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.theme.base.LabelTheme;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui3.BasketCheckoutBar;

import runtime.ComposerUtils;

public final class ComposeLambda implements Function2 {

    // Selects which composable invoke() renders
    public final int kind;

    public final Modifier modifier;

    public final Object content;

    /**
     * Passed to CalendarDayCell as a plain argument; only changed is treated as flags.
     */
    public final int flags;

    public final String title;

    public final long widthPx;

    public final long heightPx;

    public final Function onClick;

    public final Object slot;

    /**
     * Becomes the flags argument after its low bit is set and it passes through
     * updateChangedFlags. For example, 2 becomes 3 before conversion.
     */
    public final int changed;

    public ComposeLambda(Modifier modifier, CalendarState content, int flags, String title, long widthPx, long heightPx, Function1 onClick, LabelTheme slot, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.title = title;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.onClick = onClick;
        this.slot = slot;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function1 function1 = (Function1) this.onClick;
                LabelTheme labelTheme = (LabelTheme) this.slot;
                BasketCheckoutBar.CalendarDayCell(modifier, (CalendarState) content, this.flags, this.title, widthPx, heightPx, function1, labelTheme, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 throws, naming the kind in the message.
            default:
                // Kind 1 is Intercom's file attachment list (the minifier merged its restart lambda
                // in here): ComposeLambdaLibraryCopies.java, out of the build.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
