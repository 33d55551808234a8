/*
 * Renders one lazy-list item in Compose, choosing the layout by id. With id 1 it reads a
 * "key:value" string from list at the given index, finds the tag with that key in the
 * VProductTagCarousel held in mThemeObject, and draws its image above two labels. Other ids read a
 * LoyaltyTransactions entry and draw it with TransactionCells using the cell theme from
 * TransactionsTheme. Both paths turn the item scope and index into changed-flag bits and skip
 * recomposing when the composer allows it.
 */
package app.adapters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.call
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.vlayout.VProductTagCarousel
import com.dorravex.model.vlayout.VProductTagData
import loyalty.TransactionCells

class TagAndTransactionContent(val id: Int, val list: Any?, val mThemeObject: Any?) :
  (Any?, Any?, Any?, Any?) -> Any? {
  override fun invoke(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
  ): Any? {
    when (this.id) {
      // Id 0 was Compose's autofill bounds request (its internal autofill node), merged into this
      // class by the minifier; it is kept in TagAndTransactionContentLibraryCopies.kt, out of the
      // build, and nothing in the app uses it.
      0 -> throw IllegalArgumentException("id 0")
      1 -> {
        val itemScope = first as LazyItemScope
        val index = (second as Number).toInt()
        val composer = third as Composer
        val changedFlags = (fourth as Number).toInt()
        // Bits in mask 6 carry the itemScope state; when the caller left them zero, the composer
        // compares itemScope itself, and 4 means changed while 2 means unchanged.
        var dirty = if ((changedFlags and 6) == 0) {
          changedFlags or (if (!composer.changed(itemScope)) 2 else 4)
        } else {
          changedFlags
        }
        // Mask 0x30 does the same for index: 32 means changed and 16 means unchanged.
        if ((changedFlags and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Mask 0x93 must equal 146 (0x80, 0x10 and 0x02 set, 0x01 clear) to allow a skip. With
        // changedFlags 0 and nothing changed, dirty is 18, and 18 and 0x93 gives 18, so the body
        // still runs because the caller never set 0x80.
        val parametersChanged = (dirty and 0x93) != 146
        if (parametersChanged || !composer.skipping) {
          val keyValue = (list as ArrayList<*>)[index] as String
          composer.startReplaceGroup(1500007700)
          // "points:120" gives key "points" and value "120". A string with no colon uses the whole
          // string for both.
          val tagKey = keyValue.substringBefore(delimiter = ":")
          val tagValue = keyValue.substringAfter(delimiter = ":", missingDelimiterValue = keyValue)
          val carousel = mThemeObject as VProductTagCarousel
          val tagData: VProductTagData? =
            carousel.tags.find {
              it.key == tagKey
            }
          composer.startReplaceGroup(2126602845)
          // When no tag matches the key, nothing is drawn, but the groups below still close.
          tagData?.let {
            val imageUrl = it.image?.url.toString()
            val tagTheme = carousel.tagTheme
            val spacing = 8.dp
            composer.call {
              // Outer box around the whole tag cell, a column stacking the image above the
              // labels.
              Box(Modifier.padding(horizontal = spacing)) {
                Column(Modifier.fillMaxSize()) {
                  // Box holding the tag image
                  Box(
                    Modifier.aspectRatio(if (tagTheme != null) tagTheme.imageHeightRatio else 1.0f)
                      .padding(spacing).width(80.dp),
                  ) {
                    ThemedImage(modifier = Modifier.fillMaxSize(), url = imageUrl)
                  }
                  // Column with the tag's title and value labels
                  Column(Modifier.aspectRatio(1.0f)) {
                    ThemedLabel(text = tagKey, theme = tagTheme?.titleLabel)
                    ThemedLabel(text = tagValue, theme = tagTheme?.valueLabel)
                  }
                }
              }
            }
          }
          // Groups close in the reverse order they were opened. The composer needs each start
          // matched by an end.
          composer.endReplaceGroup()
          composer.endReplaceGroup()
        } else {
          // Keeps the output from the last composition of this item.
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val itemScope = first as LazyItemScope
        val index = (second as Number).toInt()
        val composer = third as Composer
        val changedFlags = (fourth as Number).toInt()
        var dirty = if ((changedFlags and 6) == 0) {
          changedFlags or (if (composer.changed(itemScope)) 4 else 2)
        } else {
          changedFlags
        }
        if ((0x30 and changedFlags) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        val parametersChanged = (dirty and 0x93) != 146
        if (parametersChanged || !composer.skipping) {
          // An index outside the list throws here, before any group opens.
          val tx = (list as List<*>)[index] as LoyaltyTransactions
          composer.startReplaceGroup(-1213293213)
          val theme = mThemeObject as TransactionsTheme?
          val cellTheme = theme?.cell
          composer.startReplaceGroup(-1286064077)
          // Without a cell theme the transaction draws nothing.
          cellTheme?.let {
            composer.call { TransactionCells.transactionCell(tx, it) }
          }
          composer.endReplaceGroup()
          composer.endReplaceGroup()
        } else {
          composer.skipToGroupEnd()
        }
      }
    }

    return Unit
  }
}
