// Stands in for the Usercentrics SDK's event bus (not served by any registry): one slot per event
// (mediation result, consent updated) with its listeners; with none registered, the slot keeps the
// last value.
package consent

import com.usercentrics.sdk.UpdatedConsentPayload
import com.usercentrics.sdk.mediation.data.MediationResultPayload

object ConsentEventBus {
    val mediationResult = EventSlot<MediationResultPayload>()
    val consentUpdated = EventSlot<UpdatedConsentPayload>()
}

class EventSlot<T> {
    val listeners: Any = ArrayList<Any?>()
    var lastValue: T? = null
}
