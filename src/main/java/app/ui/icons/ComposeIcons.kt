package app.ui.icons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.call
import app.search.model.ConsentItemCallback
import app.search.model.SearchItem
import app.search.sheet.ItemLambda
import app.search.sheet.SheetLambda
import app.search.sheet.filterSearch
import kotlinx.coroutines.launch

/**
 * The searchable list sheet (a country or code picker) in the compiled call shape its lambdas
 * (app.search.sheet.SheetLambda, DelegateLambda) use: the arguments, then the composer and its
 * change mask. [state] styles the rows; a picked item goes to onSelect, then the sheet hides and
 * onDismiss runs.
 */
@Suppress("UNCHECKED_CAST")
object ComposeIcons {

    /** The sheet: a modal bottom sheet on [sheetState] that [onDismiss] closes, holding [SearchModalSheet]. */
    @JvmStatic
    fun SearchSheet(
        items: List<SearchItem>,
        state: ConsentItemCallback,
        sheetState: SheetState,
        onDismiss: () -> Unit,
        onSelect: (Any?) -> Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.call {
            ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
                SheetLambda(items, state, sheetState, onDismiss, onSelect)(this, currentComposer, 0)
            }
        }
    }

    /** The sheet's body: [SearchSheetContent], where a picked item also hides the sheet and then dismisses it. */
    @JvmStatic
    fun SearchModalSheet(
        items: List<SearchItem>,
        state: ConsentItemCallback,
        sheetState: SheetState,
        onDismiss: () -> Unit,
        onSelect: (Any?) -> Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        val scope = composer.call { rememberCoroutineScope() }
        val onPicked: (Any?) -> Any? = { item ->
            onSelect(item)
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        }
        SearchSheetContent(items, state, sheetState, onDismiss, onPicked, composer, 0)
    }

    /**
     * The search field over the results: all [items] while the query is empty, else those whose
     * name, label or code holds it ([filterSearch]).
     */
    @JvmStatic
    fun SearchSheetContent(
        items: List<SearchItem>,
        state: ConsentItemCallback,
        @Suppress("UNUSED_PARAMETER") sheetState: SheetState,
        @Suppress("UNUSED_PARAMETER") onDismiss: () -> Unit,
        onSelect: (Any?) -> Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.call {
            val query: MutableState<String> = remember { mutableStateOf("") }
            val results: MutableState<List<SearchItem>> = remember(items) { mutableStateOf(items) }
            LaunchedEffect(items, query.value) { filterSearch(items, query.value, results) }
            Scaffold(
                topBar = {
                    OutlinedTextField(
                        value = query.value,
                        onValueChange = { query.value = it },
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        singleLine = true,
                    )
                },
            ) { padding ->
                SheetLambda(items, state, onSelect, query, results)(padding, currentComposer, 0)
            }
        }
    }

    /**
     * The rows of [items], each the item's name ([ItemLambda] kind 0, in [state]'s style) with its
     * icon before it and its label after it, handing the item to [onSelect] when tapped.
     */
    @JvmStatic
    fun SearchResultList(
        items: List<SearchItem>,
        state: ConsentItemCallback,
        modifier: Modifier,
        onSelect: (Any?) -> Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) {
        composer.call {
            LazyColumn(modifier) {
                items(items) { item ->
                    ListItem(
                        headlineContent = ItemLambda(state, item, 0) as @Composable () -> Unit,
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(item) },
                        leadingContent = ItemLambda(state, item, 1) as @Composable () -> Unit,
                        trailingContent = ItemLambda(item, state) as @Composable () -> Unit,
                    )
                }
            }
        }
    }

    /** The drawable [res] as a painter. */
    @JvmStatic
    fun iconPainter(@DrawableRes res: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Painter =
        composer.call { painterResource(res) }
}
