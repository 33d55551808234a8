/*
 * Renders a horizontal tab bar from a TabBarTheme into a Compose content view held by an inflated
 * view binding, and separately toggles an indicator view of that binding. The constructor inflates
 * the binding, and setup then builds the Compose tree. Items that carry a visibility or an
 * alignment are sorted by alignment and laid out in one row, where each alignment is drawn
 * differently, and an optional 1 dp divider sits under the row. setDotVisibility acts on a view
 * outside the Compose tree, so it works independently of setup, and each setup call replaces the
 * whole Compose content.
 */
package app.tabbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.venn.util.AppUtils
import app.util.FontUtils
import databinding.NavBinding
import com.dorravex.model.config.HorizontalAlignment
import com.dorravex.model.config.TabBarTheme
import util.applyBackground

class TabBarView : FrameLayout {

    /**
     * Assigned in the constructor, so every other member can use it once construction finishes.
     */
    lateinit var binding: NavBinding

    /**
     * Draws a shape filled with the given color; a null width or height falls back to 3 dp, so
     * renderIndicator(null, 5.0, c) gives a rounded shape 3 dp wide and 5 dp tall, since
     * CircleShape only makes a true circle when both sides match.
     */
    @Composable
    fun renderIndicator(dotWidth: Double?, dotHeight: Double?, selectedColor: String?) {
        Box(
            modifier = Modifier
                .applyBackground(selectedColor, CircleShape)
                .size(
                    width = (dotWidth ?: 3.0).dp,
                    height = (dotHeight ?: 3.0).dp
                )
        )
    }

    /**
     * GONE rather than INVISIBLE, so a hidden indicator root also gives up its layout space.
     */
    fun setDotVisibility(visible: Boolean) {
        val visibility =
            if (visible) View.VISIBLE else View.GONE;
        binding.tabIndicatorRoot.visibility = visibility
    }

    /**
     * Rebuilds the bar's Compose content from the theme passed here; the tree reads that theme
     * only, so a changed theme shows only after another call.
     */
    fun setup(theme: TabBarTheme) {
        binding.contentView.setContent {
            Box {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // Two references: the item row and the divider below it, and the divider
                        // is only laid out when showBorder holds.
                        val (row,  divider) = createRefs()
                        val selectedColor = theme.selectedColor
                        // Keeps items that have a visibility or an alignment and orders them by
                        // the alignment enum's order; sortedBy puts null alignments first, and
                        // those draw nothing in the when below. A null items list leaves the row
                        // empty.
                        val visibleItems = theme.items?.filter { it.visibility != null || it.horizontalAlignment != null }
                            ?.sortedBy { it.horizontalAlignment }
                        Row(
                            modifier = Modifier
                                .wrapContentHeight()
                                .constrainAs(row) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    width = Dimension.fillToConstraints
                                    height = Dimension.fillToConstraints
                                },
                            horizontalArrangement = Arrangement.SpaceAround,
                        ) {
                            // Built inside the Row so that weight is available. Every item gets
                            // the same weight, so with four items each takes a quarter of the row
                            // width, with 8 dp of padding on each side inside that share.
                            // fillMaxHeight followed by wrapContentHeight centers each item's
                            // content vertically in the full row height.
                            val itemModifier = Modifier
                                .weight(0.4f)
                                .fillMaxHeight()
                                .wrapContentHeight()
                                .padding(horizontal = 8.dp)
                            visibleItems?.forEach {
                                when (it.horizontalAlignment) {
                                    // Left items show only a 30 by 30 dp image from the default
                                    // image URL, aligned to the start of their share.
                                    HorizontalAlignment.Left ->
                                        Row(
                                            modifier = itemModifier,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            AppUtils().renderImageWithUrl(
                                                context,
                                                modifier = Modifier
                                                    .width(30.dp)
                                                    .height(30.dp),
                                                it.image?.defaultImageUrl,
                                                null,
                                                null,
                                                Alignment.CenterStart,
                                            )
                                        }

                                    // Center items stack the text over an optional indicator, both
                                    // centered horizontally and the pair centered vertically.
                                    HorizontalAlignment.Center -> {
                                        Column(
                                            modifier = itemModifier,
                                            verticalArrangement = Arrangement.Center,
                                            horizontalAlignment = Alignment.CenterHorizontally,
                                        ) {
                                            // Text color is the theme's selectedColor when the
                                            // item's font theme is marked selected, otherwise the
                                            // item's own text color. Size defaults to 12 when the
                                            // font theme or its size is missing, and a font family
                                            // is looked up only when a font design is set, always
                                            // at normal weight.
                                            AppUtils().renderDefaultText(
                                                context = context,
                                                modifier = Modifier,
                                                it.textDecoration,
                                                it.textTransform,
                                                if (it.fontTheme?.isSelected == true) selectedColor else it.fontTheme?.textColor,
                                                (it.fontTheme?.textSize ?: 12).toDouble(),
                                                it.fontTheme?.fontDesign?.let { font ->
                                                    FontUtils.getFontFamily(
                                                        LocalContext.current, font, FontWeight.Normal
                                                    )
                                                },
                                                it.text,
                                                TextAlign.Center,
                                                null,
                                                null,
                                            )

                                            // The indicator uses one size for both width and
                                            // height and always the inactive fill color.
                                            if (it.indicator != null) {
                                                Row(
                                                    modifier = Modifier.wrapContentWidth(),
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    horizontalArrangement = Arrangement.Center
                                                ) {
                                                    renderIndicator(
                                                        it.indicator.size,
                                                        it.indicator.size,
                                                        it.indicator.inactiveFillColor
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    // Right items show a smaller 10 by 11 dp image, also
                                    // start-aligned within their share.
                                    HorizontalAlignment.Right ->
                                        Row(modifier = itemModifier, verticalAlignment = Alignment.CenterVertically) {
                                            AppUtils().renderImageWithUrl(
                                                context,
                                                modifier = Modifier
                                                    .width(10.dp)
                                                    .height(11.dp),
                                                it.image?.defaultImageUrl,
                                                null,
                                                null,
                                                Alignment.CenterStart,
                                            )
                                        }

                                    // Items with no alignment emit no child, so they take no
                                    // weighted share of the row.
                                    null -> {
                                    }
                                }
                            }
                        }

                        // The divider is a 1 dp black line placed directly under the row and
                        // stretched between the parent's start and end edges.
                        if (theme.showBorder) {
                            Box(
                                modifier = Modifier
                                    .height(1.dp)
                                    .wrapContentWidth()
                                    .constrainAs(divider) {
                                        top.linkTo(row.bottom)
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)
                                        width = Dimension.fillToConstraints
                                    }
                                    .background(Color.Black)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the binding attached to this view, so the layout's children become children of this
     * FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = NavBinding.inflate(android.view.LayoutInflater.from(context), this, true)
    }
}
