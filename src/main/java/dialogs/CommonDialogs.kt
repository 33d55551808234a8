package dialogs

import androidx.fragment.app.FragmentActivity
import config.VennConfig

/** The activity that shared dialogs and toasts are shown in, with the config their texts may come from. */
class CommonDialogs(
    val context: FragmentActivity,
    val configManager: VennConfig,
)
