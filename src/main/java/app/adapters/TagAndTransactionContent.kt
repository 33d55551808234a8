package app.adapters

import android.view.autofill.AutofillManager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.theme.loyalty.TransactionsTheme
import com.dorravex.model.vlayout.VProductTagCarousel
import com.dorravex.model.vlayout.VProductTagData

import composehelpers.CompositeKeyHashes
import composition.ComposerState
import composition.NodeUpdater
import groups.NodeGroups
import images.RemoteImages
import labels.Labels
import layout.Arrangements
import layout.AspectRatios
import layout.BoxPolicies
import layout.ColumnPolicies
import loyalty.TransactionCells
import measure.ContentScales
import nodes.AutofillNode
import nodes.NodeOps
import ui.Alignments
import ui.ModifierMaterializer

/**
 * The id chooses the branch: 0 requests autofill, 1 renders a product tag cell, and any other
 * value renders a loyalty transaction cell; list and mThemeObject are cast to match that branch.
 */
class TagAndTransactionContent(val id: Int, val list: Any?, val mThemeObject: Any?) :
  (Any?, Any?, Any?, Any?) -> Any? {
  override fun invoke(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
  ): Any? {
    when (this.id) {
      0 -> {
        val left = (first as Number).toInt()
        val top = (second as Number).toInt()
        val right = (third as Number).toInt()
        val bottom = (fourth as Number).toInt()
        val holder = list as AutofillHolder
        // The holder's shared rect is overwritten on each call, so the bounds passed to
        // requestAutofill are always the latest ones.
        holder.rect.set(
          left,
          top,
          right,
          bottom,
        )
        (mThemeObject as AutofillNode).let { node ->
          (holder.holder.manager as AutofillManager).requestAutofill(holder.view, node.viewId, holder.rect)
        }
        return Unit
      }
      1 -> {
        val itemScope = first as LazyItemScope
        val index = (second as Number).toInt()
        val composer = third as Composer
        val changedFlags = (fourth as Number).toInt()
        // The low two bits of changedFlags record whether itemScope is known; when they are zero
        // the composer is asked, setting 4 if changed and 2 if not.
        var dirty = if ((changedFlags and 6) == 0) {
          changedFlags or (if (!(composer as ComposerState).changed(itemScope)) 2 else 4)
        } else {
          changedFlags
        }
        // Bits 0x30 do the same for index: 32 marks it changed, 16 unchanged.
        if ((changedFlags and 0x30) == 0) {
          dirty = dirty or (if ((composer as ComposerState).changedInt(index)) 32 else 16)
        }
        // Masking with 0x93 and comparing to 146 (0x80 | 0x10 | 0x02) is true only when both
        // inputs are known unchanged, so the cell may be skipped.
        val parametersChanged = (dirty and 0x93) != 146
        val skipFlag = dirty and 1
        val state = composer as ComposerState
        if (state.shouldExecute(skipFlag, parametersChanged)) {
          // Each entry is a "key:value" string; index must be within the list or this throws.
          val keyValue = (list as ArrayList<*>)[index] as String
          state.startReplaceGroup(1500007700)
          // With "size:M", tagKey is "size" and tagValue is "M"; without a colon both hold the
          // whole string.
          val tagKey = keyValue.substringBefore(delimiter = ":")
          val tagValue = keyValue.substringAfter(delimiter = ":", missingDelimiterValue = keyValue)
          val carousel = mThemeObject as VProductTagCarousel
          val tagData: VProductTagData? =
            carousel.tags.find {
              it.key == tagKey
            }
          state.startReplaceGroup(2126602845)
          tagData?.let {
            // A missing image gives the string "null" as the URL, not a Kotlin null.
            val imageUrl = it.image?.url.toString()
            val tagTheme = carousel.tagTheme
            val baseModifier = Modifier
            val spacing = 8.dp

            // Outer box around the whole tag cell
            val outerModifier = baseModifier.padding(horizontal = spacing)
            val boxAlignment = Alignments.boxAlignment
            val outerPolicy = BoxPolicies.measurePolicy(boxAlignment, false)
            val outerHash = state.compoundKeyHash
            val outerLocals = state.currentLocalMap()
            val outerMaterialized = ModifierMaterializer.materialize(state, outerModifier)
            val nodeConstructor = NodeOps.constructor
            state.startReusableNode()
            if (state.inserting) {
              state.createNode(nodeConstructor)
            } else {
              state.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            NodeUpdater.set(state, outerPolicy, setMeasurePolicy)
            val setLocalMap = NodeOps.setLocalMap
            NodeUpdater.set(state, outerLocals, setLocalMap)
            val setCompositeKeyHash = NodeOps.setCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, avoiding a write on every recomposition.
            if (state.inserting || state.rememberedValue() != outerHash) {
              CompositeKeyHashes.update(outerHash, state, outerHash, setCompositeKeyHash)
            }
            val setModifier = NodeOps.setModifier
            NodeUpdater.set(state, outerMaterialized, setModifier)

            // Column stacking the image above the labels
            val columnAlignment = Alignments.columnAlignment
            val fillModifier = Modifier.fillMaxSize()
            val arrangement = Arrangements.vertical
            val columnPolicy = ColumnPolicies.measurePolicy(arrangement, columnAlignment, state, 48)
            val columnHash = state.compoundKeyHash
            val columnLocals = state.currentLocalMap()
            val columnMaterialized = ModifierMaterializer.materialize(state, fillModifier)
            state.startReusableNode()
            if (state.inserting) {
              state.createNode(nodeConstructor)
            } else {
              state.useNode()
            }
            NodeUpdater.set(state, columnPolicy, setMeasurePolicy)
            NodeUpdater.set(state, columnLocals, setLocalMap)
            if (state.inserting || state.rememberedValue() != columnHash) {
              CompositeKeyHashes.update(columnHash, state, columnHash, setCompositeKeyHash)
            }
            NodeUpdater.set(state, columnMaterialized, setModifier)

            // Box holding the tag image
            val imageBoxModifier = AspectRatios.aspectRatio(
              baseModifier,
              if (tagTheme != null) tagTheme.imageHeightRatio else 1.0f,
            ).padding(spacing).width(80.dp)
            val imageBoxPolicy = BoxPolicies.measurePolicy(boxAlignment, false)
            val imageBoxHash = state.compoundKeyHash
            val imageBoxLocals = state.currentLocalMap()
            val imageBoxMaterialized = ModifierMaterializer.materialize(state, imageBoxModifier)
            state.startReusableNode()
            if (state.inserting) {
              state.createNode(nodeConstructor)
            } else {
              state.useNode()
            }
            NodeUpdater.set(state, imageBoxPolicy, setMeasurePolicy)
            NodeUpdater.set(state, imageBoxLocals, setLocalMap)
            if (state.inserting || state.rememberedValue() != imageBoxHash) {
              CompositeKeyHashes.update(imageBoxHash, state, imageBoxHash, setCompositeKeyHash)
            }
            NodeUpdater.set(state, imageBoxMaterialized, setModifier)
            RemoteImages.remoteImage(
              fillModifier,
              imageUrl,
              null,
              false,
              ContentScales.imageScale,
              false,
              null,
              state,
              24582,
              236,
            )
            // Closes the image box so the labels column becomes a sibling of it inside the outer
            // column.
            state.end(true)

            // Column with the tag's title and value labels
            val labelsModifier = AspectRatios.aspectRatio(baseModifier, 1.0f)
            val labelsPolicy = ColumnPolicies.measurePolicy(arrangement, columnAlignment, state, 48)
            val labelsHash = state.compoundKeyHash
            val labelsLocals = state.currentLocalMap()
            val labelsMaterialized = ModifierMaterializer.materialize(state, labelsModifier)
            state.startReusableNode()
            if (state.inserting) {
              state.createNode(nodeConstructor)
            } else {
              state.useNode()
            }
            NodeUpdater.set(state, labelsPolicy, setMeasurePolicy)
            NodeUpdater.set(state, labelsLocals, setLocalMap)
            if (state.inserting || state.rememberedValue() != labelsHash) {
              CompositeKeyHashes.update(labelsHash, state, labelsHash, setCompositeKeyHash)
            }
            NodeUpdater.set(state, labelsMaterialized, setModifier)
            Labels.label(
              null,
              null,
              0,
              0,
              tagKey,
              tagTheme?.titleLabel,
              null,
              null,
              null,
              null,
              false,
              0,
              null,
              state,
              0,
              6,
              31695,
            )
            Labels.label(
              null,
              null,
              0,
              0,
              tagValue,
              tagTheme?.valueLabel,
              null,
              null,
              null,
              null,
              false,
              0,
              null,
              state,
              0,
              6,
              31695,
            )
            // Closes the labels column, the outer column and the outer box, in that order,
            // matching the three nodes still open.
            NodeGroups.endNodes(state, true, true, true)
            Unit
          }
          // Two ends balance the two startReplaceGroup calls above, innermost first.
          state.end(false)
          state.end(false)
        } else {
          state.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        val itemScope = first as LazyItemScope
        val index = (second as Number).toInt()
        val composer = third as Composer
        val changedFlags = (fourth as Number).toInt()
        var dirty = if ((changedFlags and 6) == 0) {
          // Same flag scheme as the tag branch, written with the condition the other way round.
          changedFlags or (if ((composer as ComposerState).changed(itemScope)) 4 else 2)
        } else {
          changedFlags
        }
        if ((0x30 and changedFlags) == 0) {
          dirty = dirty or (if ((composer as ComposerState).changedInt(index)) 32 else 16)
        }
        val parametersChanged = (dirty and 0x93) != 146
        val skipFlag = dirty and 1
        val state = composer as ComposerState
        if (state.shouldExecute(skipFlag, parametersChanged)) {
          val tx = (list as List<*>)[index] as LoyaltyTransactions
          state.startReplaceGroup(-1213293213)
          val theme = mThemeObject as TransactionsTheme?
          val cellTheme = theme?.cell
          state.startReplaceGroup(-1286064077)
          // Without a cell theme no transaction cell is drawn.
          cellTheme?.let {
            TransactionCells.transactionCell(tx, it, state, 0)
          }
          state.end(false)
          state.end(false)
        } else {
          state.skipToGroupEnd()
        }
      }
    }

    return Unit
  }
}
