// Stands in for the Usercentrics SDK's session (not served by any registry): the flow of its
// timer state, which UsercentricsManager.shutdown stops.
package consent2

import kotlinx.coroutines.flow.MutableStateFlow
import timer.TimerState

class UsercentricsSession {
    @JvmField
    val timerFlow = MutableStateFlow(TimerState())
}

/** The companion object UsercentricsManager publishes; the project's code calls nothing on it. */
class UsercentricsManagerCompanion
