/*
 * Adapts a one-argument callback into a no-argument function that hands it a stored category when
 * called.
 */
package app.compose.lambdas;

import com.dorravex.model.api.Category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryClickAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final Object category;

    /** The category is a Category or, in the collections carousel, a RelatedCategory. */
    public CategoryClickAction(Function1 function1, Object category, int i) {
        this.kind = i;
        this.action = function1;
        this.category = category;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every kind branch does the same thing: it calls action once with category and returns
        // Unit, so kind doesn't change the outcome. An exception thrown by action propagates to
        // the caller.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.category);
                return unit;
            case 1:
                this.action.invoke(this.category);
                return unit;
            default:
                this.action.invoke(this.category);
                return unit;
        }
    }
}
