/*
 * Renders one row of a lazy list from the item at the given index, using the constructor's three
 * untyped values as the theme, the selection and the callback for the chosen kind. Each call first
 * merges the caller's change flags for the item scope and index into a dirty mask. It then either
 * redraws or tells the composer to reuse the last output. Every branch opens and closes its own
 * replace groups in a fixed order. Click handlers are kept in remembered slots and rebuilt only
 * when their inputs change.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import app.compose.call
import app.compose.components.Separator as ListSeparator
import app.image2.ThemedImage
import app.search.ViewState as ShopUiState
import app.support2.ColorUtils2.Companion.parseColorOrDefault as parseColor
import app.ui.compose.applyBorder
import spacing.padding
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.runtime.DontMemoize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.Category
import com.dorravex.model.api.loyalty.LoyaltyReward
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.vlayout.VLoyaltyRewardsCarousel
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import app.ui.label.ThemedLabel as VennLabel
import loyalty.LoyaltyRewardCell
import loyalty.LoyaltyRewardsActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Item content of a lazy list; kind selects which list it renders:
// 0 shop categories, 1 variation selector, 2 loyalty rewards, 3 related products, else story titles.
class ShopListItemLambda(val items: List<Any?>, val primary: Any?, val secondary: Any?, val tertiary: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
	/**
	 * The four arguments arrive untyped and are cast at once, so a caller passing any other types
	 * fails here with a ClassCastException.
	 */
	override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?) {
		val itemScope = scopeArg as LazyItemScope
		val index = (indexArg as Number).toInt()
		val composer = composerArg as Composer
		val changed = (changedArg as Number).toInt()
		var dirty = changed
		// Bits 6 hold the scope's change state; when the caller left them clear, the composer is
		// asked, giving 4 for changed or 2 for unchanged.
		if ((changed and 6) == 0) {
			dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
		}
		// Bits 48 do the same for the index, giving 32 for changed or 16 for unchanged.
		if ((changed and 48) == 0) {
			dirty = dirty or (if (composer.changed(index)) 32 else 16)
		}
		// The body is skipped only when the masked bits equal exactly 146 and the composer is
		// skipping; for example, with changed 0 and nothing new, dirty becomes 2 or 16 = 18, and
		// 18 and 147 is 18, so the body runs.
		if ((dirty and 147) != 146 || !composer.skipping) {
    	when (kind) {
    		0 -> {
    			val item = items[index] as Category
              composer.startReplaceGroup(1914463737)
				// Selection is matched by name, not identity, so two categories sharing a name
				// both render as selected, and a null selection selects none.
				val selected = (secondary as ShopUiState).selectedCategory
            val isCellSelected = item.name == selected?.name
            val currentTheme = primary as ShopTheme
              // A missing master list or cell theme leaves cellTheme null, and every later lookup
              // falls back to no border, a transparent background and the default alignment.
              val cellTheme = if (isCellSelected) currentTheme.masterList?.cell?.selected else currentTheme.masterList?.cell?.unselected
              // IntrinsicSize.Min gives the row a definite height, which lets the start divider's
              // fillMaxHeight match the label row instead of expanding.
              val rowModifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth(1f)
              // The outer row holds the start divider and the content row; the content row holds
              // the label.
              composer.call {
              Row(rowModifier, Arrangement.Start, Alignment.Top) {
              // The start border is drawn as a full-height divider in front of the cell
              val start = cellTheme?.borderStyle?.start
              // This group must stay balanced even when there is no start border, because the
              // composer matches groups by position on the next pass.
              composer.startReplaceGroup(1675255275)
              if (start != null) {
                  val startColor = Color(parseColor(-16777216, start.color))
                  Divider(Modifier.fillMaxHeight(1f).width(start.width.dp), startColor, 0.dp, 0.dp)
              }
              composer.endReplaceGroup()
              val cellModifier = Modifier.fillMaxWidth(1f).applyBorder(BorderStyle.empty)
              composer.startReplaceGroup(-1746271574)
              // The remembered slot is read by position inside this group, so its handler is
              // rebuilt when the callback or item changes. For the index, mask bits 32 mean
              // changed, bits 16 mean unchanged, and an unknown state asks the composer directly;
              // for example, 0x20 gives (0x20 xor 0x30) = 16, which is not over 32, but the second
              // test matches, so the handler is rebuilt.
              val onCategoryClick = tertiary as Function2<Any?, Any?, Any?>?
              val clickInvalid = composer.changed(onCategoryClick) or composer.changedInstance(item) or
                  (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32)
              var onClick = composer.rememberedValue()
              if (clickInvalid || onClick === Composer.Empty) {
                  // A null callback still yields a handler, so the cell stays clickable but the
                  // click does nothing.
                  onClick = @DontMemoize { onCategoryClick?.invoke(item, index); Unit }
                  composer.updateRememberedValue(onClick)
              }
              composer.endReplaceGroup()
              // Clickable and background come before padding, so the padded area is both tappable
              // and filled.
              val contentModifier = cellModifier
                  .clickable(onClick = onClick as () -> Unit)
                  .background(cellTheme?.backgroundColor?.let { Color(parseColor(0, it)) } ?: Color.Transparent)
                  .padding(cellTheme?.padding)
                  .shadow((cellTheme?.elevation ?: 0f).dp)
              val textAlignment: LabelAlignment? = cellTheme?.label?.textAlignment
              // Only Center and End change placement; a null alignment or any other value keeps
              // the label at the start.
              val arrangement = when (textAlignment) {
                  LabelAlignment.Center -> Arrangement.Center
                  LabelAlignment.End -> Arrangement.End
                  else -> Arrangement.Start
              }
              Row(contentModifier, arrangement, Alignment.Top) {
                  VennLabel(text = item.name, theme = cellTheme?.label)
              }
              }
              }
              // The bottom border is drawn as a separator below the row, not as a border, so it
              // spans the full row width.
              composer.startReplaceGroup(-630935002)
                  cellTheme?.borderStyle?.bottom?.let { bt ->
                      composer.call { ListSeparator(theme = ListSeparatorTheme(bt.color, width = bt.width)) }
                  }
              composer.endReplaceGroup()
              // Closes the group opened for this kind of item; opens and closes must pair within
              // each branch.
              composer.endReplaceGroup()
    		}
    		1 -> {
    			val variation = items[index] as ProductVariationState
              composer.startReplaceGroup(1879128597)
                    composer.startReplaceGroup(-1633490746)
				// The handler passes the whole variation to the callback and is rebuilt when
				// either changes.
				val onSelect = primary as Function1<Any?, Any?>?
              val clickInvalid = composer.changed(onSelect) or composer.changedInstance(variation)
              var onClick = composer.rememberedValue()
              if (clickInvalid || onClick === Composer.Empty) {
                  onClick = { onSelect?.invoke(variation); Unit }
                  composer.updateRememberedValue(onClick)
              }
                    composer.endReplaceGroup()
              val rowModifier = Modifier.clickable(onClick = onClick as () -> Unit)
              composer.call {
              Row(rowModifier, Arrangement.Start, Alignment.Top) {
              composer.startReplaceGroup(1855569347)
              // Pre-order variations show their name together with the pre-order date
              val preOrderDate = variation.preOrderDate
              // An empty date string counts as no date, so only the plain name is shown.
              val text = if (preOrderDate != null && preOrderDate.length != 0) {
                  stringResource(2131953535, variation.name, variation.preOrderDate ?: "")
              } else {
                  variation.name
              }
              composer.endReplaceGroup()
                    // Selection uses equality against the given variation; a null selection
                    // matches nothing.
                    val isPickerSelected = (secondary as ProductVariationState?) == variation
              val tray = tertiary as VariationSelectorTrayTheme?
              val baseItemTheme = when {
                  // The tray's selected theme is used only when both the tray and its selected
                  // item exist, and strikethrough is added whenever the variation is out of stock.
                  isPickerSelected -> {
                      val selectedListItem = tray?.selectedListItem
                      if (tray != null && selectedListItem != null) {
                          selectedListItem.copy(
                              textStyle = tray.selectedListItem!!.textStyle.copy(
                                  textDecoration = if (variation.isInStock) null else VennTextDecoration.Strikethrough,
                              ),
                          )
                      } else {
                          LabelTheme(
                              textAlignment = LabelAlignment.Center,
                              textStyle = TextStyle("regular", 14, "#000000", textDecoration = if (variation.isInStock) null else VennTextDecoration.Strikethrough),
                              padding = Padding(14, 10, 14, 10),
                              backgroundColor = "#F5F5F5",
                          )
                      }
                  }
                  // An unselected variation that is in stock takes the tray's list item as it is,
                  // or a centered default with no decoration.
                  variation.isInStock -> tray?.listItem ?: LabelTheme(
                      textAlignment = LabelAlignment.Center,
                      textStyle = TextStyle("regular", 14, "#000000"),
                      padding = Padding(14, 10, 14, 10),
                  )
                  else -> {
                      // An unselected variation that is out of stock always gets strikethrough,
                      // whether it uses the tray theme or the default.
                      val listItem = tray?.listItem
                      if (tray != null && listItem != null) {
                          listItem.copy(
                              textStyle = tray.listItem!!.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough),
                          )
                      } else {
                          LabelTheme(
                              textAlignment = LabelAlignment.Center,
                              textStyle = TextStyle("regular", 14, "#000000", textDecoration = VennTextDecoration.Strikethrough),
                              padding = Padding(14, 10, 14, 10),
                          )
                      }
                  }
              }
              VennLabel(text = text, theme = baseItemTheme)
              }
              }
              composer.endReplaceGroup()
    		}
    		2 -> {
    			// Loyalty rewards: one reward cell, outlined when it is the selected reward.
    			val item = items[index] as LoyaltyReward
              composer.startReplaceGroup(-33841296)
              // This branch only casts its inputs and delegates; the cell itself decides how the
              // selected reward id affects its look.
              val carousel = tertiary as VLoyaltyRewardsCarousel?
              val actions = primary as LoyaltyRewardsActions?
              val selectedRewardId = secondary as String?
              composer.call { LoyaltyRewardCell(item, carousel, selectedRewardId, actions) }
              composer.endReplaceGroup()
    		}
    		3 -> {
    			val item = items[index] as RelatedProduct
              composer.startReplaceGroup(-1887972017)
				// The cell is active when its product id equals the given id, so a null id makes
				// no cell active unless the product id is also null.
				val selectedId = primary as String?
              val isActive = selectedId == item.productId
              val cfg = secondary as VRelatedProductsCarousel
              // A missing border style for the chosen state is allowed and is handled below.
              val borderStyle = if (isActive) cfg.selectedBorderStyle else cfg.unselectedBorderStyle
              // The default width of 80 is reused for the image size, so the image always spans
              // the full cell width.
              val cellModifier = Modifier.width((cfg.cellWidth ?: 80f).dp)
              composer.startReplaceGroup(-1633490746)
              val onSelect = tertiary as Function1<Any?, Any?>?
              val clickInvalid = composer.changed(onSelect) or composer.changedInstance(item)
              var onClick = composer.rememberedValue()
              if (clickInvalid || onClick === Composer.Empty) {
                  onClick = { onSelect?.invoke(item); Unit }
                  composer.updateRememberedValue(onClick)
              }
              composer.endReplaceGroup()
              val columnModifier = cellModifier.clickable(onClick = onClick as () -> Unit)
              composer.call {
              Column(columnModifier, Arrangement.Center, Alignment.CenterHorizontally) {
              // Circular border around the image, white and zero width without a border style
              val borderWidth = borderStyle?.width?.toFloat() ?: 0f
              // Without a border style the stroke has zero width, so no ring shows.
              val borderColor = borderStyle?.color ?: "#FFFFFF"
              val stroke = BorderStroke(borderWidth.dp, Color(parseColor(-16777216, borderColor)))
              val shape = CircleShape
              // The border is applied before the clip, and both use the circle, so the image is
              // cut to the same shape the ring outlines.
              val imageModifier = Modifier.border(stroke.width, stroke.brush, shape).clip(shape)
              Column(imageModifier, Arrangement.Center, Alignment.CenterHorizontally) {
              ThemedImage(Modifier.size((cfg.cellWidth ?: 80f).dp), url = item.image, contentScale = ContentScale.FillBounds)
              }
              // Setting two minimum lines keeps one-line and two-line titles the same height; a
              // missing title shows as empty text.
              VennLabel(minLines = 2, text = item.title ?: "", theme = cfg.titleLabel)
              }
              }
              composer.endReplaceGroup()
    		}
    		else -> {
    			val item = items[index] as ProductState
              composer.startReplaceGroup(1022171694)
              val productName = item.productName
				val storyIndex = primary as PagerState
				// The active title follows the pager's current page, so it changes as the pager
				// settles on a new page.
				val isActive = storyIndex.currentPage == index
              val storyTheme = secondary as StoryTheme?
              val titleTheme = if (isActive) storyTheme?.selectedTitle else storyTheme?.titles
              composer.startReplaceGroup(-1746271574)
              // The handler is keyed on the scope, the pager and the index, using the same index
              // mask test as the category branch.
              val controller = tertiary as CoroutineScope?
              val clickInvalid = composer.changedInstance(controller) or composer.changed(storyIndex) or
                  (((dirty and 0x70) xor 0x30) > 32 && composer.changed(index) || (dirty and 0x30) == 32)
              var onClick = composer.rememberedValue()
              if (clickInvalid || onClick === Composer.Empty) {
                  // The scroll runs in the given coroutine scope; with a null scope the click
                  // starts nothing and the pager stays put.
                  onClick = { controller?.launch { storyIndex.animateScrollToPage(index) }; Unit }
                  composer.updateRememberedValue(onClick)
              }
              composer.endReplaceGroup()
              // The whole label is the click target, with no extra padding or row around it.
              composer.call { VennLabel(Modifier.clickable(onClick = onClick as () -> Unit), text = productName, theme = titleTheme) }
              composer.endReplaceGroup()
    		}
    	}
    } else {
		// Reached only when the skip test passed; the composer keeps the output from the last pass
		// for this item.
		composer.skipToGroupEnd()
	}
	}
}
