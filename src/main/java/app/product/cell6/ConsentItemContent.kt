package app.product.cell6

import P.t0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import consent.ConsentItemCallback
import consent.ConsentItemState
import consent.SelectionCallback
import consentconfig.ConsentItemConfig
import consentui.ConsentItem
import widgets.clipToShape

/**
 * Content showing a single consent item, padded at the start and clipped to
 * rounded corners.
 */
fun consentItemContent(
    layoutScope: t0_2,
    itemState: ConsentItemState,
    itemCallback: ConsentItemCallback,
    label: String,
    config: ConsentItemConfig,
    selectionCallback: SelectionCallback,
    isSelected: Boolean,
    onChange: (Boolean) -> Unit,
): @Composable () -> Unit = {
    ConsentItem(
        Modifier
            .padding(start = 6.dp)
            .clipToShape(RoundedCornerShape(12.dp)),
        layoutScope,
        itemState,
        itemCallback,
        label,
        config,
        selectionCallback,
        isSelected,
        onChange,
    )
}
