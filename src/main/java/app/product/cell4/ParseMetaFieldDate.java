/*
 * Suspend lambda that turns a product metafield's text value into a ZonedDateTime at the start of
 * that day. invoke makes a fresh copy bound to the given continuation through create and runs
 * invokeSuspend on it, which parses the value and falls back to the current time on any exception.
 */
package app.product.cell4;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.dorravex.model.shared.product.ProductMetaFieldState;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ParseMetaFieldDate extends SuspendLambda implements Function1<Object, Object> {
    public final String $zoneId;
    public final ProductMetaFieldState $metaFieldState;

    public ParseMetaFieldDate(ProductMetaFieldState metaFieldState, String zoneId, Continuation continuation) {
        super(1, continuation);
        this.$metaFieldState = metaFieldState;
        this.$zoneId = zoneId;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ParseMetaFieldDate(this.$metaFieldState, this.$zoneId, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ParseMetaFieldDate) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // The pattern requires both date and time in the text, but only the date is kept:
            // atStartOfDay sets midnight in the zone. A blank zone id falls back to Europe/London.
            return LocalDate.parse(this.$metaFieldState.getValue(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atStartOfDay(ZoneId.of(StringsKt.isBlank(this.$zoneId) ? "Europe/London" : this.$zoneId));
        } catch (Exception e) {
            // A value that does not match the pattern, or an unknown zone id, yields the current
            // time in the system default zone instead of an exception.
            return ZonedDateTime.now();
        }
    }
}
