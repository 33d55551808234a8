package dialogs

import androidx.fragment.app.FragmentActivity
import config.VennConfig

/** The activity and config that the app's shared message dialogs and toasts are shown with. */
class CommonDialogs(
    val context: FragmentActivity,
    val configManager: VennConfig,
)
