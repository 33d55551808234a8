package app.profile.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import listing.ListingState

/**
 * Row [index] of the picker list that [state] holds (a [ListingState]): the item's label; a tap
 * hands the item to [onValueChanged].
 */
@Composable
internal fun ListingRow(onValueChanged: (Any?) -> Unit, state: MutableState<Any?>, index: Int) {
    val item = (state.value as ListingState).items[index]
    Text(
        text = item.label,
        modifier = Modifier.fillMaxWidth().clickable { onValueChanged(item) }.padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
