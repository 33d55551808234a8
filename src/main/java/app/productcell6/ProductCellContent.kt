/*
 * Lays out one product cell in a ConstraintLayout. The image sits at the start, and info, an
 * optional note, price, an optional quantity picker and a column of loyalty badges are arranged
 * beside it. The constructor fixes the product state, options, theme, origin and callbacks.
 * layoutWithColumn reads them and passes the action callbacks to the image and the quantity
 * picker. theme may be null and is passed on as it is.
 */
package app.productcell6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

class ProductCellContent(
    private val productState: ProductState,
    private val options: ProductCellOptions,
    private val theme: ProductCellTheme?,
    private val origin: ScreenOrigin,
    private val onAction: (Action) -> Unit,
    private val onQuantityChange: (Action) -> Unit,
    private val onAddToBag: (String, Int?) -> Unit
) {

    @Composable
    fun layoutWithColumn(modifier: Modifier) {
        ConstraintLayout(modifier = modifier) {
            // No other element links to noteText or quantityPicker, so leaving either one unplaced
            // when its content is absent moves nothing else.
            val (image, info, badges, noteText, price, quantityPicker) = createRefs()
            // The remaining content is placed beside the image, bounded by these barriers
            val topBarrier = createTopBarrier(image)
            // Each barrier references only the image, so it matches that image edge; the info,
            // price and badges follow the image's height and right edge.
            val bottomBarrier = createBottomBarrier(image)
            val endBarrier = createEndBarrier(image)

            // The image takes 30% of the available width, for example 108dp of a 360dp cell, and
            // the end barrier follows that width.
            ProductCellImage(
                modifier = Modifier.constrainAs(image, ConstrainCellLayout).fillMaxWidth(0.3f),
                origin = origin,
                state = productState,
                theme = theme,
                options = options,
                onAction = onAction
            )

            ProductInfo(
                modifier = Modifier.constrainAs(info) {
                    top.linkTo(topBarrier)
                    start.linkTo(endBarrier)
                    // Ending at badges.start keeps the info text from running under the badge
                    // column on the right.
                    end.linkTo(badges.start)
                },
                state = productState,
                theme = theme
            )

            // The note appears only when it is non-null and sits under the info. Nothing is
            // constrained to it, so the price stays pinned to the image's bottom whether or not
            // the note is shown.
            productState.note?.let {
                Text(
                    text = it,
                    theme = theme?.attributeDescription,
                    modifier = Modifier.constrainAs(noteText) {
                        top.linkTo(info.bottom)
                        start.linkTo(endBarrier)
                    },
                    maxLines = 2,
                    minLines = 1
                )
            }

            ProductPrice(
                modifier = Modifier.constrainAs(price) {
                    // The price and the quantity picker both align to the image's bottom edge: the
                    // price beside the image, the picker at the parent's end.
                    bottom.linkTo(bottomBarrier)
                    start.linkTo(endBarrier)
                },
                state = productState,
                theme = theme
            )

            // When the option is off, the picker and its callbacks are not composed at all.
            if (options.isQuantityPickerEnabled) {
                QuantityPicker(
                    modifier = Modifier.constrainAs(quantityPicker) {
                        bottom.linkTo(bottomBarrier)
                        end.linkTo(parent.end)
                    },
                    state = productState,
                    theme = theme,
                    onAddToBag = onAddToBag,
                    onQuantityChange = onQuantityChange
                )
            }

            // All badges are stacked in one column constrained with the badges reference, which is
            // placed even when there are no badges.
            Column(
                modifier = Modifier.constrainAs(badges) {
                    top.linkTo(topBarrier)
                    end.linkTo(parent.end)
                }
            ) {
                // Each badge gets its own row. Missing content text renders as an empty string,
                // and the content's padding is replaced with Padding.empty before it is used as
                // the text theme.
                productState.loyaltyBadges.forEach {
                    Row {
                        Text(
                            text = it.content?.text.orEmpty(),
                            theme = it.content
                                ?.copy(padding = Padding.empty)
                        )
                    }
                }
            }
        }
    }

}
