package app.discover

// Copies of library internals that the minifier merged into CellLambda's dispatch: kind 1 is
// navigation-compose's NavHost entry content (the back stack entry's owners provider under a
// disposable effect), kind 2 Material 3's date picker header container (headline and mode toggle
// row over a divider in the picker's divider colour), kind 3 Material 3's list item layout (five
// slots). Nothing in the project builds these kinds; this file stays out of the build. The
// branches are kept as they stood in `CellLambda.invoke`'s `when`.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import auth.AuthEvent
import callbacks.ConsentItemCallback
import callbacks.SelectionCallback
import cells.AddressCard
import com.usercentrics.tcf.core.model.gvl.Vendor
import com.dorravex.model.api.Category
import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.loyalty.TransactionsCellTheme
import composition.CompositeKeyHash
import consent.ConsentCellSettings
import consent.VendorList
import constraintlayout.ConstraintLayoutScope
import content.ContentBlock
import dates.BoxScopeAlignment
import effects.RegistrationEffect
import holders.StateHolder
import labels.getSemanticsNode
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import app.ui.content.Arrangement2
import app.ui.content.ColumnLayout
import app.ui.content.ContentLambda
import app.ui.content.RowLayout
import material.ButtonRow
import material.SectionHeader
import material.Spacer
import material.ThemeColors
import node.ComposeNodeFactory
import registry.StateRegistry
import resources.LoyaltyTransactionsFetchOptions
import restrictions.ConsentRecorder
import restrictions.PurposeIndex
import restrictions.RestrictionType
import androidx.compose.runtime.MutableState
import runtime.RuntimeFunctions
import typography.IconSlot
import ui.Alignments
import ui.ModifierCompanion
import ui.ModifierFactory
import vendoritems.VendorContent
import vendoritems.VendorItem
import vendors.VendorListState
import widgets.PlaceAutocompleteResult

@Suppress("UNCHECKED_CAST")
internal fun CellLambda.libraryCase(p1: Any?, p2: Any?) {
        when (constraintSetForThis) {
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val listState = firstCapture as VendorListState
                    val listStateChanged = composer.changedInstance(listState)
                    val vendorItem = secondCapture as VendorItem
                    val changed = listStateChanged or composer.changed(vendorItem)
                    var effect = composer.rememberedValue()
                    // The registration effect is rebuilt when the list state or vendor item
                    // changes, so the disposable effect below sees a fresh callback.
                    if (changed || effect === Composer.Empty) {
                        effect = RegistrationEffect(fourthCapture as StateRegistry, listState, vendorItem, 13)
                        composer.updateRememberedValue(effect)
                    }
                    // Keyed on listState: when that instance changes, the previous registration is
                    // disposed before the new one runs.
                    RuntimeFunctions.disposableEffect(listState, effect as Function1<Any?, Any?>, composer)
                    val content = ComposableLambdas.rememberLambda(
                        -497631156,
                        ContentBlock(16, fifthCapture as VendorContent, listState),
                        composer
                    )
                    AddressCard.host(listState, thirdCapture as StateHolder, content, composer, 384)
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    val columnModifier = modifierCompanion.fillMaxWidth(1.0f)
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement2.top, Alignments.start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = ModifierFactory.materialize(composer, columnModifier)
                    val nodeConstructor = ComposeNodeFactory.nodeConstructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy
                    RuntimeFunctions.updateNode(composer, columnPolicy, setMeasurePolicy)
                    val setCompositionLocalMap = ComposeNodeFactory.setCompositionLocalMap
                    RuntimeFunctions.updateNode(composer, columnLocalMap, setCompositionLocalMap)
                    val setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs,
                    // avoiding a node update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeyHash.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeNodeFactory.setModifier
                    RuntimeFunctions.updateNode(composer, columnMaterialized, setModifier)
                    val leading = firstCapture as ComposableLambda?
                    val trailing = secondCapture as ComposableLambda?
                    val horizontal: Arrangement.Horizontal = if (leading != null && trailing != null) {
                        Arrangement2.spaceBetween
                    } else if (leading != null) {
                        Arrangement2.start
                    } else {
                        Arrangement2.end
                    }
                    val rowModifier = modifierCompanion.fillMaxWidth(1.0f)
                    val rowPolicy = RowLayout.measurePolicy(horizontal, Alignments.centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = ModifierFactory.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    RuntimeFunctions.updateNode(composer, rowPolicy, setMeasurePolicy)
                    RuntimeFunctions.updateNode(composer, rowLocalMap, setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositeKeyHash.update(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    RuntimeFunctions.updateNode(composer, rowMaterialized, setModifier)
                    // Each optional slot sits in its own replace group so adding or removing one
                    // does not shift the slots of the other.
                    composer.startReplaceGroup(-1287344744)
                    if (leading != null) {
                        val leadingContent = ComposableLambdas.rememberLambda(
                            -962031352,
                            ContentLambda(leading, 20),
                            composer
                        )
                        SectionHeader.withStyle(fifthCapture as IconSlot, leadingContent, composer, 48)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1287336668)
                    if (trailing != null) {
                        trailing.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    // Ends the row node; the divider below belongs to the outer column, which is
                    // closed by the second endNode.
                    composer.endNode()
                    composer.startReplaceGroup(1995137078)
                    // The divider shows when any of the three slots is present, so a header with
                    // no content draws nothing.
                    if ((thirdCapture as ComposableLambda?) != null || leading != null || trailing != null) {
                        Spacer.line(null, 0.0f, (fourthCapture as ThemeColors).dividerColor, composer, 0, 3)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val third = thirdCapture as ComposableLambda
                    val fifth = fifthCapture as ComposableLambda
                    ButtonRow.layout(
                        firstCapture as ComposableLambda,
                        secondCapture as ComposableLambda,
                        third,
                        fourthCapture as ComposableLambda,
                        fifth,
                        composer,
                        384
                    )
                }
            }
            6 -> {
                val composer = p1 as Composer
                // Mask 0xb, unlike 3 elsewhere, also tests bit 8 of the flags before allowing the
                // skip.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val selectionCallback = fourthCapture as SelectionCallback
                    val function = thirdCapture as Function0<Unit>
                    PlaceAutocompleteResult.render(
                        firstCapture as List<*>,
                        secondCapture as ConsentItemCallback,
                        selectionCallback,
                        function,
                        fifthCapture as Function1<Any?, Unit>,
                        composer,
                        8
                    )
                }
            }
        }
}

// CellLambda's constructor of kind 6:
//     /**
//      * The list, item callback, selection callback and two functions land in the slots the else
//      * branch reads; thirdCapture and fourthCapture are swapped relative to parameter order, so the
//      * function goes to thirdCapture and the selection callback to fourthCapture. The selector is
//      * always 6.
//      */
//     constructor(
//         list: List<*>,
//         itemCallback: ConsentItemCallback,
//         selectionCallback: SelectionCallback,
//         function: Function0<*>,
//         function1: Function1<*, *>
//     ) : this(list, itemCallback, function, selectionCallback, function1, 6)
