/*
 * Draws one search item in one of three forms, picked by kind: the name as themed annotated text,
 * the icon as a sized image, or the label as plain text. The secondary constructor always picks
 * the label form. Every branch takes its text or icon from the SearchItem and its sizes or styles
 * from the shared ConsentItemCallback state.
 */
package app.search.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.search.model.ConsentItemCallback
import app.search.model.SearchItem
import app.compose.call
import app.ui.icons.ComposeIcons
import kotlin.jvm.internal.Lambda

class ItemLambda(
    private val state: ConsentItemCallback,
    private val item: SearchItem,
    private val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Shows the item's label as plain text.
    constructor(item: SearchItem, state: ConsentItemCallback) : this(state, item, 2)

    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits under mask 0xb equal 2 and the composer allows skipping, the whole
        // body is skipped, so the kind branches below are not run.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                composer.startReplaceableGroup(1911689776)
                val text = buildAnnotatedString {
                    val style = state.style
                    // The name gets bodyMedium's span style from the current MaterialTheme, so the
                    // text follows the theme's typography.
                    withStyle(composer.call { MaterialTheme.typography }.bodyMedium.toSpanStyle()) { append(item.name) }
                    composer.startReplaceableGroup(1911690099)
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
                composer.call { Text(text) }
            }
            1 -> composer.call { Image(
                painter = ComposeIcons.iconPainter(item.iconRes, composer, 0),
                contentDescription = item.name,
                modifier = Modifier
                    .width(state.iconSize.width)
                    .height(state.iconSize.height)
                    .clip(RectangleShape)
            ) }
            else -> {
                composer.startReplaceableGroup(1911690759)
                val textStyle = state.style.let { composer.call { MaterialTheme.typography }.bodyMedium }
                composer.endReplaceableGroup()
                composer.call { Text(item.label, style = textStyle) }
            }
        }
    }
}
