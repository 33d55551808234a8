/*
 * A no-argument click action that reads the VTextBox's LinkConfig when invoked and hands it to the
 * stored Function1; the two variant branches are identical, so variant has no effect on what
 * happens.
 */
package app.loyalty.tiers;

import com.dorravex.model.theme.base.LinkConfig;
import com.dorravex.model.vlayout.VTextBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkClickAction implements Function0 {
    // selects the branch taken in invoke()
    public final int variant;
    public final Function1 $onLinkClick;
    public final VTextBox $textBox;

    public LinkClickAction(Function1 onLinkClick, VTextBox textBox, int variant) {
        this.variant = variant;
        this.$onLinkClick = onLinkClick;
        this.$textBox = textBox;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // getLink is called at each invoke, and the handler's return value is dropped in
                // favour of Unit.
                LinkConfig linkConfig = this.$textBox.getLink();
                this.$onLinkClick.invoke(linkConfig);
                return Unit.INSTANCE;
            default:
                LinkConfig linkConfig2 = this.$textBox.getLink();
                this.$onLinkClick.invoke(linkConfig2);
                return Unit.INSTANCE;
        }
    }
}
