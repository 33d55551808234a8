/*
 * No-argument click handler that passes the captured address's id to onSelect and does nothing
 * when the id is null. Both kinds run the same steps, so kind does not change the result.
 */
package account.address;

import com.dorravex.model.theme.account.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressSelectLambda implements Function0 {
    public final Address address;
    public final Function1 onSelect;
    public final int kind;

    public AddressSelectLambda(Address address, Function1 onSelect, int kind) {
        this.kind = kind;
        this.address = address;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Address address = this.address;
                String id = address.getId();
                // A null id skips the callback, so onSelect never receives null.
                if (id != null) {
                    this.onSelect.invoke(id);
                }
                return Unit.INSTANCE;
            }
            default: {
                Address address = this.address;
                String id = address.getId();
                if (id != null) {
                    this.onSelect.invoke(id);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
