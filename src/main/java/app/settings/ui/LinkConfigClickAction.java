/*
 * Wraps a one-argument click callback and a LinkConfig as a no-argument function, so the click
 * handler can be triggered without passing the link. Each invocation calls the callback once with
 * the stored LinkConfig and returns Unit.
 */
package app.settings.ui;

import com.dorravex.model.theme.base.LinkConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkConfigClickAction implements Function0 {
    // Selects which of the merged click handlers this instance stands for.
    public final int variant;
    public final Function1 onClick;
    public final LinkConfig linkConfig;

    public LinkConfigClickAction(Function1 function1, LinkConfig linkConfig, int i) {
        this.variant = i;
        this.onClick = function1;
        this.linkConfig = linkConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // All three branches run the same statement, so the result does not depend on the variant;
        // for example, 0, 1 and 7 each call onClick(linkConfig) once.
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.linkConfig);
                return unit;
            case 1:
                this.onClick.invoke(this.linkConfig);
                return unit;
            default:
                this.onClick.invoke(this.linkConfig);
                return unit;
        }
    }
}
