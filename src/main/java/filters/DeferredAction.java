/*
 * Packs one of two deferred actions into a no-argument callback, and kind picks which one invoke
 * runs. Kind 0 passes a filter group and one item from a list to a two-argument callback. Kind 1
 * stores index into a quantity state, reports the stored value to a change callback and then sets
 * an expanded flag to false.
 */
package filters;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.filter.FilterGroupState;

import androidx.compose.runtime.MutableState;

public final class DeferredAction implements Function0 {
    public final Object target;
    public final Object second;
    public final Object third;
    public final int kind;
    public final int index;

    public DeferredAction(Function2 callback, FilterGroupState group, List items, int index) {
        this.kind = 0;
        this.target = callback;
        this.second = group;
        this.third = items;
        this.index = index;
    }

    public DeferredAction(MutableState quantity, int index, Function1 onChange, MutableState expanded) {
        this.kind = 1;
        this.target = quantity;
        this.index = index;
        this.second = onChange;
        this.third = expanded;
    }

    @Override
    public Object invoke() {
        switch(this.kind) {
            case 0: {
                ((Function2)this.target).invoke(((FilterGroupState)this.second), ((List)this.third).get(this.index));
                break;
            }
            // Any kind other than 0 takes this branch, and the value read back on the next line is
            // the index that was just stored.
            default: {
                ((MutableState)this.target).setValue(Integer.valueOf(this.index));
                ((Function1)this.second).invoke(((MutableState)this.target).getValue());
                ((MutableState)this.third).setValue(Boolean.FALSE);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
