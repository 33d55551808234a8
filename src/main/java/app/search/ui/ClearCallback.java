/*
 * Wraps a search view state and a callback as a no-argument action: when invoked, it calls the
 * callback with false only if the current search query text is blank, and it always returns Unit.
 */
package app.search.ui;

import app.search.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ClearCallback implements Function0 {
    public final int kind;
    public final ViewState state;
    public final Function1 onClear;

    public ClearCallback(ViewState viewState, Function1 function1, int i) {
        this.kind = i;
        this.state = viewState;
        this.onClear = function1;
    }

    @Override
    public final Object invoke() {
        // Both kinds run the same logic, so any kind value gives the same result, and a query made
        // only of spaces counts as blank.
        switch (this.kind) {
            case 0:
                if (StringsKt.isBlank(this.state.getSearchQuery().getText())) {
                    this.onClear.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                if (StringsKt.isBlank(this.state.getSearchQuery().getText())) {
                    this.onClear.invoke(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
