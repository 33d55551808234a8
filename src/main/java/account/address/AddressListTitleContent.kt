package account.address

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.label.ThemedLabel as Label
import app.compose.components.Separator
import com.dorravex.model.config.AddressListTheme

/** Single-line title of the address list top bar. */
internal fun addressListTitle(theme: AddressListTheme?): @Composable RowScope.() -> Unit = {
    Label(
        modifier = Modifier.fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        text = theme?.navigationBar?.title?.text ?: "",
        theme = theme?.navigationBar?.title
    )
}

/** List item drawing the themed separator between addresses (a plain function, as [addressListAddButton]). */
internal fun addressListSeparator(theme: AddressListTheme?): (LazyItemScope, Composer, Int) -> Unit = { _, composer, _ ->
    composer.call { Separator(theme = theme?.separator) }
}
