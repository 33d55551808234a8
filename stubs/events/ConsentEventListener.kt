// Stands in for the Usercentrics SDK's listener of its own events (not served by any registry).
package events

import app.consent5.ConsentEvent

interface ConsentEventListener {
    fun onEvent(event: ConsentEvent)
}
