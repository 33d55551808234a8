/*
 * Flow that replays a source flow through a CustomerSaveCollector, which receives the downstream
 * collector, the owning CustomerRepository and a mode number taken from index.
 */
package De;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class MappedFlowCollector implements Flow {
    /**
     * Selects the mode passed to CustomerSaveCollector: 0, 1 and 2 pass through, and any other
     * value, such as 5 or -1, becomes 3.
     */
    public final int index;
    public final Flow source;
    public final CustomerRepository owner;

    /**
     * Nothing runs in the constructor; each collect call builds a new collector around the source.
     */
    public MappedFlowCollector(Flow source, CustomerRepository customerRepository, int i) {
        this.index = i;
        this.source = source;
        this.owner = customerRepository;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, kotlin.coroutines.Continuation completion) {
        Object outcome;
        switch (this.index) {
            case 0:
                outcome = this.source.collect(new CustomerSaveCollector(flowCollector, this.owner, 0), completion);
                // The suspension marker is handed back unchanged so the caller suspends too; any
                // other completed outcome is reported as Unit.
                return outcome != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : outcome;
            case 1:
                outcome = this.source.collect(new CustomerSaveCollector(flowCollector, this.owner, 1), completion);
                return outcome != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : outcome;
            case 2:
                outcome = this.source.collect(new CustomerSaveCollector(flowCollector, this.owner, 2), completion);
                return outcome != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : outcome;
            default:
                outcome = this.source.collect(new CustomerSaveCollector(flowCollector, this.owner, 3), completion);
                return outcome != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : outcome;
        }
    }
}
