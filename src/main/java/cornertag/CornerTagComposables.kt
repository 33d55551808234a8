package cornertag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.CornerTag

/** The product cells' corner tag as their restart lambdas call it: [CornerTagView]. */
object CornerTagComposables {
    @JvmStatic
    @Composable
    fun Tag(modifier: Modifier, tag: CornerTag, state: ProductState) = CornerTagView(modifier, tag, state)
}
