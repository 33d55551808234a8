/*
 * Wraps a no-argument block and, depending on kind, either runs it only for its effect or passes
 * its result on, sometimes after reworking it.
 */
package app.filter.sheet;

import address.AddressFieldType;
import address.WrappedAddressFieldType;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class BlockWrapper implements Function0 {

    public final int kind;

    public final Function0 block;

    public BlockWrapper(Function0 block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 drop the block's result and return Unit. Kind 1 casts the result to
        // AddressFieldType, unwraps a WrappedAddressFieldType and passes other values through. Any
        // other kind casts the result to Iterable and returns what CollectionsKt.G0 gives back for
        // it.
        switch (kind) {
            case 0: {
                block.invoke();
                return Unit.INSTANCE;
            }
            case 1:
                AddressFieldType result = (AddressFieldType)this.block.invoke();
                return result instanceof WrappedAddressFieldType
                    ? ((WrappedAddressFieldType) result).unwrap() :
                        result;
            case 2: {
                block.invoke();
                return Unit.INSTANCE;
            }
            default :
                return CollectionsKt.G0((Iterable) this.block.invoke());
        }
    }
}
