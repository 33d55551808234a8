/*
 * A no-argument click action that reads the VFixedWidthButton's LinkConfig at invoke time and
 * passes it to the stored Function1; both variant branches do the same, so variant does not change
 * the outcome.
 */
package app.loyalty.tiers;

import com.dorravex.model.theme.base.LinkConfig;
import com.dorravex.model.vlayout.VFixedWidthButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FixedWidthButtonClickAction implements Function0 {
    // selects the branch taken in invoke()
    public final int variant;
    public final VFixedWidthButton $this_onClickAction;
    public final Function1 $uriHandler;

    public FixedWidthButtonClickAction(Function1 function1, VFixedWidthButton vFixedWidthButton, int variant) {
        this.variant = variant;
        this.$uriHandler = function1;
        this.$this_onClickAction = vFixedWidthButton;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getLink is called on every invoke rather than once at construction.
                LinkConfig linkConfig = this.$this_onClickAction.getLink();
                // Whatever the handler returns is discarded; invoke always returns Unit.
                this.$uriHandler.invoke(linkConfig);
                return Unit.INSTANCE;
            default:
                LinkConfig linkConfig2 = this.$this_onClickAction.getLink();
                this.$uriHandler.invoke(linkConfig2);
                return Unit.INSTANCE;
        }
    }
}
