/*
 * Closes the create-ticket bottom sheet through one of two handlers, chosen on each invoke by
 * kind; both receive the same captured coroutine scope and state holder.
 */
package io.intercom.android.sdk.m5.navigation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

// Sheet-dismissal lambda of the create-ticket destination.
public final class CreateTicketThunk implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;

    public CreateTicketThunk(CoroutineScope scope, MutableState state, int n) {
        this.kind = n;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 dismisses through the destination-level handler; any other value uses the close
        // handler of the nested sheet content.
        switch (this.kind) {
            case 0: {
                return CreateTicketDestinationKt$createTicketDestination$4.onDismissSheet(this.scope, this.state);
            }
        }
        return CreateTicketDestinationKt$createTicketDestination$4$2$2.onCloseSheet(this.scope, this.state);
    }
}
