// Stand-in for the MoEngage SDK's description of a started activity (not served): its name and
// the uri and extras of the intent that started it.
package lifecycle

import android.net.Uri
import android.os.Bundle

class ActivityMeta(val activityName: String, val uri: Uri?, val extras: Bundle?) {
    override fun toString() = "ActivityMeta(activityName=$activityName, uri=$uri, extras=$extras)"
}
