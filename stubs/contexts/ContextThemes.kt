// Stands in for the Usercentrics SDK's context helpers of its UI (not served by any registry):
// the context wrapped in the banner's theme, and whether an activity context is gone.
package contexts

import android.app.Activity
import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.dorravex.android.R

fun Context.themedContext(): ContextThemeWrapper = ContextThemeWrapper(this, R.style.consent_Banner)

fun Context.isUnavailable(): Boolean = this is Activity && (isFinishing || isDestroyed)
