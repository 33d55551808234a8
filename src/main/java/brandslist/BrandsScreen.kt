package brandslist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.mapping.Router
import app.ui.label.ThemedLabel
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.brands.BrandsTheme

/**
 * The brands list of BookingContentRenderer's BrandsContent: the theme's header, the scroller of
 * the brands' first letters ([selectedIndex] drawn in the selected character style) and the
 * brands in sections by first letter, each section under its letter. A tap on a brand calls
 * [onBrandSelect] with the brand. The navigator, customer and back, close and retry actions are
 * the screen's; the list itself doesn't use them.
 */
@Composable
fun BrandsScreen(
    @Suppress("UNUSED_PARAMETER") navigator: Router,
    brands: List<BrandItem>,
    brandsTheme: BrandsTheme,
    @Suppress("UNUSED_PARAMETER") customer: Customer?,
    selectedIndex: Int,
    onBrandSelect: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onBack: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onClose: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onRetry: () -> Unit,
) {
    val sections = brands.groupBy { it.name.firstOrNull()?.uppercaseChar() ?: '#' }
    val scroller = brandsTheme.scroller
    Column(Modifier.fillMaxSize()) {
        brandsTheme.header?.let { ThemedLabel(text = it.text ?: "", theme = it) }
        if (scroller?.isHidden != true) {
            Row(Modifier.fillMaxWidth()) {
                sections.keys.forEachIndexed { index, letter ->
                    ThemedLabel(
                        text = letter.toString(),
                        theme = if (index == selectedIndex) scroller?.selectedCharacterStyle else scroller?.charactersStyle,
                    )
                }
            }
        }
        LazyColumn(Modifier.fillMaxSize()) {
            sections.forEach { (letter, sectionBrands) ->
                item { ThemedLabel(text = letter.toString(), theme = brandsTheme.brandsList?.sectionHeader?.label) }
                items(sectionBrands) { brand ->
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(),
                        text = brand.name,
                        theme = brandsTheme.brandsList?.cell?.label,
                        onClick = { onBrandSelect(brand) },
                    )
                }
            }
        }
    }
}
