/*
 * Draws the image of the item at a given index in a lazy list, in one of two layouts chosen by
 * mode. Instances act as four-argument functions that cast their untyped arguments to item scope,
 * index, Composer and change flags, then build dirty flags. When the flags match and the composer
 * is skipping, it skips to the group end; otherwise it emits the image through composer.call.
 */
package app.compose.components2

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.compose.call
import app.image2.ThemedImage
import app.image2.ThemedImageBox
import app.login.StartScreenItem

/**
 * items must hold every index the list passes in, or items.get throws; any mode other than 0 takes
 * the second layout.
 */
class ItemContentLambda(
    val items: List<StartScreenItem>,
    val mode: Int
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (mode) {
            0 -> {
                // A wrong argument type throws ClassCastException here.
                val scope = scope as LazyItemScope
                val index = (index as Number).toInt()
                val composer = composer as Composer
                val changed = (changed as Number).toInt()

                // Fold the scope and index change state into the dirty flags
                var dirty = changed
                // For example, changed 0 with scope and index both unchanged gives dirty 2 or 16 =
                // 18; 18 and 0x93 is 18, not 146, so the image is emitted.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }

                // Both the masked flags and composer.skipping must agree before the previous
                // output is kept.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val imageUrl = items.get(index).imageUrl

                    composer.call {
                        ThemedImage(
                            modifier = with(scope) { Modifier.fillParentMaxSize() },
                            url = imageUrl,
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                return Unit
            }
            else -> {
                val scope = scope as LazyItemScope
                val index = (index as Number).toInt()
                val composer = composer as Composer
                val changed = (changed as Number).toInt()

                // Only the index change state is tracked here
                var dirty = changed
                // Scope is not compared here because this layout never reads it.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }

                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading LocalConfiguration through consume makes a new screenWidthDp
                    // recompose this item.
                    val screenWidth = (composer
                        .consume(LocalConfiguration) as Configuration).screenWidthDp

                    // requiredWidth sets exactly the screen width even when parent constraints are
                    // narrower.
                    val paddedHorizontalSize = Modifier.fillMaxSize().requiredWidth(screenWidth.dp)
                    val item = items.get(index)

                    val imageUrl = item.imageUrl

                    composer.call {
                        ThemedImageBox(
                            modifier = paddedHorizontalSize,
                            imageUrl = imageUrl,
                            visible = true,
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
