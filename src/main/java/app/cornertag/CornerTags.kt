package app.cornertag

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.product.CornerTag
import cornertag.isVisibleFor

/** The corner tags of [tags] (the theme's list, in its order) whose condition holds for this product. */
fun ProductState.cornerTags(tags: List<CornerTag?>): List<CornerTag> = tags.filterNotNull().filter { it.isVisibleFor(this) }
