package cornertag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.CornerTag

/** The product cells' corner tag as their restart lambdas call it: [CornerTagView]. */
object CornerTagComposables {
    @JvmStatic
    @Composable
    fun Tag(modifier: Modifier, tag: CornerTag, state: ProductState) = CornerTagView(modifier, tag, state)

    /** A plain corner tag, as the loyalty tiers' SizeColorComposeLambda restarts it: a [size] square of [color]. */
    @JvmStatic
    @JvmName("cornerTag")
    @Composable
    fun cornerTag(size: Dp, color: Color) = Box(Modifier.size(size).background(color))
}
