/*
 * Callback for the checkout flow that decides between raising a flag and starting begin-checkout
 * tracking. When the config has checkout info and the $state$delegate flag is false, it sets the
 * $args flag to true; otherwise it calls trackBeginCheckout on the view model. Every id runs this
 * same check and returns Unit.
 */
package checkout;

import androidx.compose.runtime.MutableState;

import app.di.ConfigManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckoutGate implements Function0 {
    public final int $id;
    public final MutableState $args;
    public final MutableState $state$delegate;
    public final ConfigManager $this_trackBeginCheckout;
    public final CheckoutViewModel this$0;

    public CheckoutGate(ConfigManager configManager, MutableState mutableState, MutableState mutableState2, CheckoutViewModel checkoutViewModel, int i10) {
        this.$id = i10;
        this.$this_trackBeginCheckout = configManager;
        this.$state$delegate = mutableState;
        this.$args = mutableState2;
        this.this$0 = checkoutViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i10 = this.$id;
        Unit unit = Unit.INSTANCE;
        switch (i10) {
            case 0:
                // Example: checkout info present and the flag false sets $args to true and skips
                // tracking, while checkout info null or the flag true tracks instead. The cast
                // requires the state to hold a non-null Boolean.
                if (this.$this_trackBeginCheckout.getInfoConfig().getCheckoutInfo() != null && !((Boolean) this.$state$delegate.getValue()).booleanValue()) {
                    this.$args.setValue(Boolean.TRUE);
                    break;
                } else {
                    this.this$0.trackBeginCheckout();
                    break;
                }
            case 1:
                if (this.$this_trackBeginCheckout.getInfoConfig().getCheckoutInfo() != null && !((Boolean) this.$state$delegate.getValue()).booleanValue()) {
                    this.$args.setValue(Boolean.TRUE);
                    break;
                } else {
                    this.this$0.trackBeginCheckout();
                    break;
                }
            default:
                if (this.$this_trackBeginCheckout.getInfoConfig().getCheckoutInfo() != null && !((Boolean) this.$state$delegate.getValue()).booleanValue()) {
                    this.$args.setValue(Boolean.TRUE);
                    break;
                } else {
                    this.this$0.trackBeginCheckout();
                    break;
                }
        }
        return unit;
    }
}
