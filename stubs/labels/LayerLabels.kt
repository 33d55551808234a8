// Stands in for the Usercentrics SDK's labels of the TCF layers (not served by any registry).
package labels

import buttons.ButtonLabels
import storage.StorageDetails
import uimodel.ExtraLabels
import uimodel.GeneralLabels

data class LayerLabels(
    val storage: StorageDetails,
    val general: GeneralLabels,
    val buttons: ButtonLabels,
    val extra: ExtraLabels,
)
