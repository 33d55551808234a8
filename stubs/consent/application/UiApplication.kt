// Stands in for the Usercentrics SDK's handle on the host app for its UI (not served by any
// registry).
package consent.application

import android.content.Context

class UiApplication(val context: Context)
