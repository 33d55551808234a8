package app.plp.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

private val wheelRowHeight = 40.dp

/**
 * A wheel of [values], three rows high, the middle row being the selection. [rowAboveSelection]
 * is the index of the value shown above the selected one (-1 when the first value is selected).
 * When a scroll settles, [onValueSelected] gets the value in the middle row; a tapped value goes
 * to it at once and scrolls there.
 */
@Composable
fun QuantityPicker(
    modifier: Modifier?,
    values: List<String>,
    rowAboveSelection: Int,
    onValueSelected: (String) -> Unit,
) {
    // A blank row before and after the values lets the first and last value reach the middle;
    // the first visible row r then has values[r] in the middle.
    val rows = listOf("") + values + listOf("")
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = (rowAboveSelection + 1).coerceIn(0, values.lastIndex.coerceAtLeast(0)))
    val scope = rememberCoroutineScope()
    LaunchedEffect(listState, values) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) values.getOrNull(listState.firstVisibleItemIndex)?.let(onValueSelected)
        }
    }
    LazyColumn(
        modifier = (modifier ?: Modifier).fillMaxWidth().height(wheelRowHeight * 3),
        state = listState,
        flingBehavior = rememberSnapFlingBehavior(listState),
    ) {
        itemsIndexed(rows) { row, value ->
            // A tap on a value turns the wheel to it.
            val turn = Modifier.clickable(enabled = value.isNotEmpty()) {
                scope.launch { listState.scrollToItem(row - 1) }
                onValueSelected(value)
            }
            Box(modifier = Modifier.fillMaxWidth().height(wheelRowHeight).then(turn), contentAlignment = Alignment.Center) {
                Text(value)
            }
        }
    }
}
