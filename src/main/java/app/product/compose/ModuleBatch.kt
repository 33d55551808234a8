package app.product.compose

import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.PageData

/**
 * An update of the page data that the page view model runs: kind 1 puts the product page's option
 * selector [items] in place of the old ones; other kinds leave the data as it is.
 */
class ModuleBatch(private val kind: Int, private val items: List<OptionsSelectorItem>) : (PageData) -> PageData {
    override fun invoke(data: PageData): PageData = when (kind) {
        1 -> data.copy(optionsSelector = items)
        else -> data
    }
}
