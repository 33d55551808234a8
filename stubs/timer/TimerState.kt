// Stands in for the Usercentrics SDK's session timer state (not served by any registry): the
// timer of the running session, if any.
package timer

import java.util.Timer

class TimerState {
    @JvmField
    var timer: Timer? = null
}
