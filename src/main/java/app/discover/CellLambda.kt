package app.discover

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

/**
 * One Function2 shared by several composable and callback bodies; constraintSetForThis picks the
 * body, and the five captures mean different things in each branch.
 */
class CellLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val constraintSetForThis: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * The list, item callback, selection callback and two functions land in the slots the else
     * branch reads; thirdCapture and fourthCapture are swapped relative to parameter order, so the
     * function goes to thirdCapture and the selection callback to fourthCapture. The selector is
     * always 6.
     */
    constructor(
        list: List<*>,
        itemCallback: ConsentItemCallback,
        selectionCallback: SelectionCallback,
        function: Function0<*>,
        function1: Function1<*, *>
    ) : this(list, itemCallback, function, selectionCallback, function1, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Each branch casts the captures to its own types, so a capture set built for one selector
        // fails with ClassCastException under another.
        when (constraintSetForThis) {
            0 -> {
                val composer = p1 as Composer
                // Low bits of the change flags equal to 2 mean no parameter changed; the body is
                // skipped only when the composer also allows skipping.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as MutableState<Unit>).value = Unit
                    val scope = secondCapture as ConstraintLayoutScope
                    // The helpers hash is read before reset so the comparison after composing can
                    // tell whether constraints changed.
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    composer.startReplaceGroup(-63335865)
                    val refsScope = scope.createRefs().owner as ConstraintLayoutScope
                    val firstRef = refsScope.createRef()
                    val secondRef = refsScope.createRef()
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    composer.startReplaceGroup(5004770)
                    val secondRefChanged = composer.changed(secondRef)
                    var firstBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The constrain block is rebuilt only when secondRef changes, or on first
                    // composition when nothing is remembered yet.
                    if (secondRefChanged || firstBlock === empty) {
                        firstBlock = ConstrainBlock(secondRef, 0)
                        composer.updateRememberedValue(firstBlock)
                    }
                    val firstConstraints = firstBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val modifier = ConstraintLayoutScope.constrainAs(modifierCompanion, firstRef, firstConstraints)
                    composer.startReplaceGroup(-1633490746)
                    val category = fourthCapture as Category
                    // Both checks run because `or` is not short-circuiting, so the composer
                    // records each input's change state in its slots every time.
                    val categoryChanged = composer.changedInstance(category) or composer.changed(firstRef)
                    var secondBlock = composer.rememberedValue()
                    if (categoryChanged || secondBlock === empty) {
                        secondBlock = ProductCellLambdaTagged(0, category, firstRef)
                        composer.updateRememberedValue(secondBlock)
                    }
                    val secondConstraints = secondBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    AddressCard.categoryRow(
                        modifier,
                        ConstraintLayoutScope.constrainAs(modifierCompanion, secondRef, secondConstraints),
                        fourthCapture as Category,
                        fifthCapture as ListCellTheme,
                        composer,
                        0
                    )
                    // Closes the group opened before the refs were created; groups must balance or
                    // the slot table is corrupted.
                    composer.endReplaceGroup()
                    // The helpers changed while composing, so a new layout pass is requested
                    if (scope.helpersHashCode != helpersHashCode) {
                        RuntimeFunctions.sideEffect(thirdCapture as Function0<Unit>, composer)
                    }
                }
            }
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
            4 -> {
                // This branch is a callback, not a composable: p1 is the toggle state and p2 the
                // vendor id. Turning off (false) records nothing.
                val booleanValue = p1 as Boolean
                val intValue = (p2 as Number).toInt()
                if (booleanValue) {
                    // Vendors are keyed by the id as a string; a missing entry, like a blank-free
                    // deleted date, unsets the vendor.
                    val vendors = (firstCapture as VendorList).vendors!!
                    val vendor = vendors[intValue.toString()] as Vendor?
                    val consentRecorder = secondCapture as ConsentRecorder
                    if (vendor != null) {
                        val deletedDate = vendor.deletedDate
                        // A vendor with a non-blank deleted date is always unset.
                        if (deletedDate == null || deletedDate.isBlank()) {
                            val purposeType = thirdCapture as String
                            val isLegInt = purposeType == "legIntPurposes"
                            val specialPurposes = vendor.specialPurposes
                            val legIntPurposes = vendor.legIntPurposes
                            val purposes = vendor.purposes
                            // A vendor with only special purposes, or consent purposes but no
                            // legitimate-interest purposes, is set directly under the
                            // legIntPurposes tab without checking restrictions.
                            if (isLegInt && purposes.isEmpty() && legIntPurposes.isEmpty() && !specialPurposes.isEmpty()) {
                                consentRecorder.setVendor(intValue)
                            } else if (purposeType == "legIntPurposes" && !purposes.isEmpty() && legIntPurposes.isEmpty()
                                && !specialPurposes.isEmpty()
                            ) {
                                consentRecorder.setVendor(intValue)
                            } else {
                                // Restrictions are applied in list order, so a later restriction
                                // sees the lists already changed by earlier ones.
                                val purposeRestrictions = (fourthCapture as PurposeIndex).restrictionsFor(intValue)
                                val flexiblePurposes = vendor.flexiblePurposes
                                if (purposeType == "legIntPurposes") {
                                    var remainingLegInt = legIntPurposes.toMutableList()
                                    var remainingConsent = purposes.toMutableList()
                                    for (restriction in purposeRestrictions) {
                                        when (restriction.restrictionType().ordinal) {
                                            // Ordinal 0 rebuilds both lists from the vendor's
                                            // original purposes, dropping the restricted id; this
                                            // discards moves made by earlier restrictions. A null
                                            // purposeId removes nothing.
                                            0 -> {
                                                val keptConsent = ArrayList<Int>()
                                                for (id in purposes) {
                                                    val purposeId = restriction.purposeId
                                                    if (purposeId == null || id != purposeId) {
                                                        keptConsent.add(id)
                                                    }
                                                }
                                                remainingConsent = keptConsent.toMutableList()
                                                val keptLegInt = ArrayList<Int>()
                                                for (id in legIntPurposes) {
                                                    val purposeId = restriction.purposeId
                                                    if (purposeId == null || id != purposeId) {
                                                        keptLegInt.add(id)
                                                    }
                                                }
                                                remainingLegInt = keptLegInt.toMutableList()
                                            }
                                            1 -> {
                                                // A flexible purpose moves from legitimate interest to consent
                                                val kept = ArrayList<Int>()
                                                for (id in remainingLegInt) {
                                                    val purposeId = restriction.purposeId
                                                    if (purposeId == null || id != purposeId) {
                                                        kept.add(id)
                                                        continue
                                                    }
                                                    // A non-flexible purpose under this restriction is
                                                    // dropped from legitimate interest without being
                                                    // added to consent.
                                                    if (flexiblePurposes.contains(id)) {
                                                        remainingConsent.add(id)
                                                    }
                                                }
                                                remainingLegInt = kept.toMutableList()
                                            }
                                            2 -> {
                                                // A flexible purpose moves from consent to legitimate interest
                                                val kept = ArrayList<Int>()
                                                for (id in remainingConsent) {
                                                    val purposeId = restriction.purposeId
                                                    if (purposeId == null || id != purposeId) {
                                                        kept.add(id)
                                                    } else if (flexiblePurposes.contains(id)) {
                                                        remainingLegInt.add(id)
                                                    }
                                                }
                                                remainingConsent = kept.toMutableList()
                                            }
                                        }
                                    }
                                    // With only special purposes left after restrictions, the
                                    // state is left untouched.
                                    if (remainingConsent.isEmpty() && remainingLegInt.isEmpty() && !specialPurposes.isEmpty()) {
                                        return
                                    }
                                    // No legitimate-interest purpose survives the restrictions, so
                                    // the vendor cannot be listed under this tab.
                                    if (remainingLegInt.isEmpty()) {
                                        consentRecorder.unsetVendor(intValue)
                                        return
                                    }
                                }
                                // Any tab name other than the two known ones gives -1, which never
                                // matches zero, so nothing further happens.
                                val purposeCount = if (purposeType == "purposes") {
                                    purposes.size
                                } else if (purposeType == "legIntPurposes") {
                                    legIntPurposes.size
                                } else {
                                    -1
                                }
                                // Counts use the vendor's original lists, not the restricted ones;
                                // only a vendor with none of the tab's purposes goes on.
                                if (purposeCount == 0) {
                                    val enabled = (fifthCapture as ConsentCellSettings).enabled
                                    if (enabled && flexiblePurposes.isEmpty()) {
                                        consentRecorder.unsetVendor(intValue)
                                    } else if (!enabled) {
                                        consentRecorder.unsetVendor(intValue)
                                    } else {
                                        var found = false
                                        var i = 0
                                        // Stops at the first restriction that requires the tab's
                                        // legal basis; without one the vendor is unset.
                                        while (i < purposeRestrictions.size && !found) {
                                            val type = purposeRestrictions[i].restrictionType()
                                            found = (type == RestrictionType.REQUIRE_CONSENT && purposeType == "purposes")
                                                || (type == RestrictionType.REQUIRE_LI && purposeType == "legIntPurposes")
                                            i++
                                        }
                                        if (!found) {
                                            consentRecorder.unsetVendor(intValue)
                                        }
                                    }
                                }
                            }
                        } else {
                            consentRecorder.unsetVendor(intValue)
                        }
                    } else {
                        consentRecorder.unsetVendor(intValue)
                    }
                }
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as MutableState<Unit>).value = Unit
                    val scope = secondCapture as ConstraintLayoutScope
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    composer.startReplaceGroup(-786245179)
                    val refsScope = scope.createRefs().owner as ConstraintLayoutScope
                    val dateRef = refsScope.createRef()
                    val idRef = refsScope.createRef()
                    val totalRef = refsScope.createRef()
                    val pointsRef = refsScope.createRef()
                    val modifierCompanion = ModifierCompanion.INSTANCE
                    composer.startReplaceGroup(1849434622)
                    var dateBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The date block has no inputs, so it is stored once and reused for the life
                    // of this group.
                    if (dateBlock === empty) {
                        dateBlock = AuthEvent.INSTANCE
                        composer.updateRememberedValue(dateBlock)
                    }
                    val dateConstraints = dateBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val dateModifier = ConstraintLayoutScope.constrainAs(modifierCompanion, dateRef, dateConstraints)
                    val cellTheme = fourthCapture as TransactionsCellTheme
                    val dateLabel = cellTheme.dateLabel
                    val transaction = fifthCapture as LoyaltyTransactions
                    val date = transaction.date
                    val formattedDate = date?.let {
                        // Reformats e.g. "2024-03-05 14:00:00" into "05 March 2024"; a null date
                        // shows an empty label.
                        BoxScopeAlignment.reformat(it, "yyyy-MM-dd HH:mm:ss", "dd MMMM yyyy")
                    } ?: ""
                    getSemanticsNode.label(
                        dateModifier, null, 0, 0, null, formattedDate, dateLabel, null, null, null, null, 0, null,
                        false, null, null, composer, 0, 0, 65438
                    )
                    composer.startReplaceGroup(5004770)
                    val dateRefChanged = composer.changed(dateRef)
                    var idBlock = composer.rememberedValue()
                    if (dateRefChanged || idBlock === empty) {
                        // Each later label is anchored to the ref placed before it, so its block
                        // is rebuilt when that ref changes.
                        idBlock = ConstrainBlock(dateRef, 21)
                        composer.updateRememberedValue(idBlock)
                    }
                    val idConstraints = idBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val idModifier = ConstraintLayoutScope.constrainAs(modifierCompanion, idRef, idConstraints)
                    val idLabel = cellTheme.idLabel
                    getSemanticsNode.label(
                        idModifier, null, 0, 0, null,
                        LoyaltyTransactionsFetchOptions.stringResource(
                            2131953791,
                            arrayOf(transaction.transactionId.toString()),
                            composer
                        ),
                        idLabel, null, null, null, null, 0, null, false, null, null, composer, 0, 0, 65438
                    )
                    // Positive change uses the add label, negative the subtract label, zero the
                    // neutral label.
                    val pointsLabel = if (transaction.netPointsChange > 0) {
                        cellTheme.addPointsLabel
                    } else if (transaction.netPointsChange < 0) {
                        cellTheme.subtractPointsLabel
                    } else {
                        cellTheme.neutralPointsLabel
                    }
                    composer.startReplaceGroup(5004770)
                    val idRefChanged = composer.changed(idRef)
                    var pointsBlock = composer.rememberedValue()
                    if (idRefChanged || pointsBlock === empty) {
                        pointsBlock = ConstrainBlock(idRef, 22)
                        composer.updateRememberedValue(pointsBlock)
                    }
                    val pointsConstraints = pointsBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    // wrapContentWidth lets the points label size to its text inside the
                    // constrained width.
                    val pointsModifier = ConstraintLayoutScope.constrainAs(
                        modifierCompanion,
                        pointsRef,
                        pointsConstraints
                    ).wrapContentWidth()
                    // Same label theme with its ninth property cleared
                    val pointsTheme = if (pointsLabel != null) {
                        // Copies the label theme keeping its first eight components and clearing
                        // the ninth, so this label does not use that property.
                        pointsLabel.copy(
                            pointsLabel.component1(),
                            pointsLabel.component2(),
                            pointsLabel.component3(),
                            pointsLabel.component4(),
                            pointsLabel.component5(),
                            pointsLabel.component6(),
                            pointsLabel.component7(),
                            pointsLabel.component8(),
                            null
                        )
                    } else {
                        null
                    }
                    getSemanticsNode.label(
                        pointsModifier, null, 0, 0, null,
                        LoyaltyTransactionsFetchOptions.stringResource(
                            2131953792,
                            arrayOf<Any>(transaction.netPointsChange),
                            composer
                        ),
                        pointsTheme, null, null, null, null, 0, null, false, null, null, composer, 0, 0, 65438
                    )
                    composer.startReplaceGroup(5004770)
                    val pointsRefChanged = composer.changed(pointsRef)
                    var totalBlock = composer.rememberedValue()
                    // The total label is anchored to the points label, so it follows it in the
                    // vertical chain.
                    if (pointsRefChanged || totalBlock === empty) {
                        totalBlock = ConstrainBlock(pointsRef, 23)
                        composer.updateRememberedValue(totalBlock)
                    }
                    val totalConstraints = totalBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val totalModifier = ConstraintLayoutScope.constrainAs(modifierCompanion, totalRef, totalConstraints)
                    val totalLabel = cellTheme.totalLabel
                    getSemanticsNode.label(
                        totalModifier, null, 0, 0, null,
                        LoyaltyTransactionsFetchOptions.stringResource(
                            2131953793,
                            arrayOf(transaction.points.toString()),
                            composer
                        ),
                        totalLabel, null, null, null, null, 0, null, false, null, null, composer, 0, 0, 65438
                    )
                    composer.endReplaceGroup()
                    // The helpers changed while composing, so a new layout pass is requested
                    if (scope.helpersHashCode != helpersHashCode) {
                        RuntimeFunctions.sideEffect(thirdCapture as Function0<Unit>, composer)
                    }
                }
            }
            else -> {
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
}
