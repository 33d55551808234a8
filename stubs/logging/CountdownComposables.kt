// Stand-in for the Tordanix (renamed Ometria) SDK's log settings (not served): the level from which
// the SDK writes to the log (android.util.Log levels; debug lines need 3 or lower).
package logging

import android.util.Log

object CountdownComposables {
    var logLevel: Int = Log.WARN
}
