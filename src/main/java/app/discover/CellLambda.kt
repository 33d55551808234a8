/*
 * Implements one two-argument function object whose behaviour is picked by an integer kind, with
 * five untyped captured values that each branch casts to the types it needs. Kinds 0 and 5 are
 * Compose content for a ConstraintLayout scope: they clear and rebuild the scope's refs, remember
 * constraint blocks keyed on the refs they depend on, and compose labels. When the scope's helpers
 * changed, they run a captured callback as a side effect. Kind 4 is not UI: from a vendor's
 * purposes and its restrictions, it decides whether to set or unset a vendor id in a consent
 * recorder. The file-level suppression lets the code reach members that normal callers cannot see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.discover

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.compose.call
import app.ui.compose4.categoryImageAndLabel
import app.ui.label.ThemedLabel
import com.usercentrics.tcf.core.model.gvl.Vendor
import com.dorravex.model.api.Category
import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.loyalty.TransactionsCellTheme
import tcmodel.ConsentSettings
import tcmodel.ConsentSettingsHolder
import model.ConsentRecorder
import model.PurposeIndex
import model.RestrictionType
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat

/**
 * Holds five captures of any type plus the kind selector. Each branch of invoke casts the captures
 * itself, so a capture of the wrong type for the chosen kind fails with ClassCastException only
 * when the function is called, not when it is built.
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
     * The two parameters mean different things per kind. For kinds 0 and 5 they are the Composer
     * and the Compose changed-flags integer. For kind 4 they are a Boolean trigger and a vendor id
     * number.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        // Only kinds 0, 4 and 5 do work; every other value, including 1, 2, 3 and 6, throws.
        when (constraintSetForThis) {
            0 -> {
                val composer = p1 as Composer
                // In the Compose changed flags, low bits equal to 2 mean nothing this lambda reads
                // has changed, so when the composer also allows skipping, the whole group is
                // skipped and no refs, labels or side effects are produced.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as MutableState<Unit>).value = Unit
                    val scope = secondCapture as ConstraintLayoutScope
                    // The hash is read before reset so the comparison at the end shows whether
                    // this pass left the scope's helpers different from the previous pass.
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    // Every startReplaceGroup here must be matched by an endReplaceGroup in the
                    // same order; the outer group opened here closes just before the helpers
                    // check.
                    composer.startReplaceGroup(-63335865)
                    // Refs are created in order after reset, so the first two become the image ref
                    // and the label ref used below.
                    val refs = scope.createRefs()
                    val firstRef = refs.component1()
                    val secondRef = refs.component2()
                    val modifierCompanion = Modifier
                    composer.startReplaceGroup(5004770)
                    // This is the remember-with-key pattern: the stored block is reused unless
                    // secondRef changed or nothing has been stored yet, when Composer.Empty is
                    // returned.
                    val secondRefChanged = composer.changed(secondRef)
                    var firstBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (secondRefChanged || firstBlock === empty) {
                        // The first ref's constraint block is built from secondRef only, so it is
                        // rebuilt only when that ref changes.
                        firstBlock = ConstrainBlock(secondRef, 0)
                        composer.updateRememberedValue(firstBlock)
                    }
                    val firstConstraints = firstBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val modifier = with(scope) { modifierCompanion.constrainAs(firstRef, firstConstraints as ConstrainScope.() -> Unit) }
                    composer.startReplaceGroup(-1633490746)
                    val category = fourthCapture as Category
                    // The label block captures both the category and firstRef, so it must be
                    // rebuilt when either one changes; a stale block would link to an old ref or
                    // test an old image.
                    val categoryChanged = composer.changedInstance(category) or composer.changed(firstRef)
                    var secondBlock = composer.rememberedValue()
                    if (categoryChanged || secondBlock === empty) {
                        // The label goes below the image and fills the width; without an image
                        // it starts at the top.
                        secondBlock = { constrain: ConstrainScope ->
                            constrain.top.linkTo(if (category.image != null) firstRef.bottom else constrain.parent.top)
                            constrain.start.linkTo(constrain.parent.start)
                            constrain.end.linkTo(constrain.parent.end)
                            constrain.width = Dimension.fillToConstraints
                        }
                        composer.updateRememberedValue(secondBlock)
                    }
                    val secondConstraints = secondBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val labelModifier = with(scope) { modifierCompanion.constrainAs(secondRef, secondConstraints as ConstrainScope.() -> Unit) }
                    composer.call {
                        // Both modifiers must be built before this call, because the child
                        // composables receive them already bound to their refs.
                        categoryImageAndLabel(
                            modifier,
                            labelModifier,
                            fourthCapture as Category,
                            fifthCapture as ListCellTheme
                        )
                    }
                    composer.endReplaceGroup()
                    // The helpers changed while composing, so a new layout pass is requested
                    if (scope.helpersHashCode != helpersHashCode) {
                        // SideEffect runs the captured callback only after this composition has
                        // been applied, never during composition itself.
                        composer.call { SideEffect(thirdCapture as Function0<Unit>) }
                    }
                }
            }
            // Kinds 1 (navigation-compose's NavHost entry content), 2 (Material 3's date picker
            // header) and 3 (Material 3's list item layout) are library internals, kept in
            // CellLambdaLibraryCopies.kt (out of the build): nothing in the app builds them.
            1, 2, 3 -> throw IllegalArgumentException("kind $constraintSetForThis")
            4 -> {
                // The branch does nothing when this flag is false; all setting and unsetting
                // happens only when it is true.
                val booleanValue = p1 as Boolean
                val intValue = (p2 as Number).toInt()
                if (booleanValue) {
                    // Vendors are looked up by the id turned into a string, so id 7 reads key "7".
                    // A null map throws at the non-null assertion.
                    val vendors = (firstCapture as ConsentSettingsHolder).vendors!!
                    val vendor = vendors[intValue.toString()] as Vendor?
                    val consentRecorder = secondCapture as ConsentRecorder
                    if (vendor != null) {
                        val deletedDate = vendor.t
                        // Only a vendor whose deletedDate is null or blank is evaluated further;
                        // any other value unsets the id at the end of this branch.
                        if (deletedDate == null || deletedDate.isBlank()) {
                            val purposeType = thirdCapture as String
                            val isLegInt = purposeType == "legIntPurposes"
                            val specialPurposes = vendor.d
                            val legIntPurposes = vendor.a_4
                            val purposes = vendor.b
                            // With purposeType "legIntPurposes", an empty legIntPurposes and a
                            // non-empty specialPurposes, both this test and the next set the id.
                            // The first covers an empty purposes list and the second a non-empty
                            // one, so together they set the id regardless of purposes.
                            if (isLegInt && purposes.isEmpty() && legIntPurposes.isEmpty() && !specialPurposes.isEmpty()) {
                                consentRecorder.set(intValue)
                            } else if (purposeType == "legIntPurposes" && !purposes.isEmpty() && legIntPurposes.isEmpty()
                                && !specialPurposes.isEmpty()
                            ) {
                                consentRecorder.set(intValue)
                            } else {
                                // The restrictions for this vendor id are read once and used both
                                // by the loop below and by the search for a required restriction
                                // type further down.
                                val purposeRestrictions = (fourthCapture as PurposeIndex).getRestrictions(intValue)
                                val flexiblePurposes = vendor.c
                                if (purposeType == "legIntPurposes") {
                                    // Working copies let restrictions move ids between the two
                                    // lists without touching the vendor's own lists.
                                    var remainingLegInt = legIntPurposes.toMutableList()
                                    var remainingConsent = purposes.toMutableList()
                                    for (restriction in purposeRestrictions) {
                                        // Restriction types are matched by ordinal position, so 0,
                                        // 1 and 2 rely on the declaration order of
                                        // RestrictionType.
                                        when (restriction.restrictionType().ordinal) {
                                            // Ordinal 0 drops the restricted id from both lists.
                                            // It rebuilds them from the vendor's original lists,
                                            // so moves made by earlier restrictions in this loop
                                            // are discarded. A null purposeId removes nothing.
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
                                                // Example: remainingLegInt [2, 7], remainingConsent
                                                // [1], flexiblePurposes [7] and a restriction on 7
                                                // give remainingLegInt [2] and remainingConsent [1,
                                                // 7]. If 7 were not flexible, it would be dropped
                                                // from both lists.
                                                for (id in remainingLegInt) {
                                                    val purposeId = restriction.purposeId
                                                    if (purposeId == null || id != purposeId) {
                                                        kept.add(id)
                                                        continue
                                                    }
                                                    if (flexiblePurposes.contains(id)) {
                                                        remainingConsent.add(id)
                                                    }
                                                }
                                                remainingLegInt = kept.toMutableList()
                                            }
                                            2 -> {
                                                // A flexible purpose moves from consent to legitimate interest
                                                val kept = ArrayList<Int>()
                                                // Mirror of ordinal 1. Consent ids matching the
                                                // restriction leave the consent list, and only
                                                // flexible ones are appended to the
                                                // legitimate-interest list.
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
                                    // When restrictions emptied both lists but the vendor has
                                    // special purposes, the method returns without either setting
                                    // or unsetting the id.
                                    if (remainingConsent.isEmpty() && remainingLegInt.isEmpty() && !specialPurposes.isEmpty()) {
                                        return
                                    }
                                    // No legitimate-interest purpose left after restrictions
                                    // unsets the id. Otherwise evaluation continues with the count
                                    // below.
                                    if (remainingLegInt.isEmpty()) {
                                        consentRecorder.unset(intValue)
                                        return
                                    }
                                }
                                // The count uses the vendor's original lists, not the restricted
                                // ones. Any purposeType other than the two handled strings gives
                                // -1, and so does nothing.
                                val purposeCount = if (purposeType == "purposes") {
                                    purposes.size
                                } else if (purposeType == "legIntPurposes") {
                                    legIntPurposes.size
                                } else {
                                    -1
                                }
                                // Only a zero count can change the recorder here; a non-zero count
                                // leaves the id as it was.
                                if (purposeCount == 0) {
                                    val enabled = (fifthCapture as ConsentSettings).isServiceSpecific
                                    // When service-specific settings are off, or on but the vendor
                                    // has no flexible purposes, the id is unset without looking at
                                    // restrictions.
                                    if (enabled && flexiblePurposes.isEmpty()) {
                                        consentRecorder.unset(intValue)
                                    } else if (!enabled) {
                                        consentRecorder.unset(intValue)
                                    } else {
                                        var found = false
                                        var i = 0
                                        // Stops at the first restriction whose type matches the
                                        // requested list: REQUIRE_CONSENT for "purposes",
                                        // REQUIRE_LI for "legIntPurposes". Example: restrictions
                                        // [REQUIRE_LI] with purposeType "purposes" find nothing,
                                        // so the id is unset.
                                        while (i < purposeRestrictions.size && !found) {
                                            val type = purposeRestrictions[i].restrictionType()
                                            found = (type == RestrictionType.REQUIRE_CONSENT && purposeType == "purposes")
                                                || (type == RestrictionType.REQUIRE_LI && purposeType == "legIntPurposes")
                                            i++
                                        }
                                        if (!found) {
                                            consentRecorder.unset(intValue)
                                        }
                                    }
                                }
                            }
                        } else {
                            consentRecorder.unset(intValue)
                        }
                    } else {
                        consentRecorder.unset(intValue)
                    }
                }
            }
            5 -> {
                val composer = p1 as Composer
                // Same skip rule as kind 0: unchanged flags with a skipping composer compose
                // nothing.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (firstCapture as MutableState<Unit>).value = Unit
                    val scope = secondCapture as ConstraintLayoutScope
                    val helpersHashCode = scope.helpersHashCode
                    scope.reset()
                    composer.startReplaceGroup(-786245179)
                    // Four refs are created in order: date, id, total and points. The total ref is
                    // constrained last because its block depends on the points ref.
                    val refs = scope.createRefs()
                    val dateRef = refs.component1()
                    val idRef = refs.component2()
                    val totalRef = refs.component3()
                    val pointsRef = refs.component4()
                    val modifierCompanion = Modifier
                    composer.startReplaceGroup(1849434622)
                    var dateBlock = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The date block uses only the parent, so it is remembered once with no key
                    // and never rebuilt.
                    if (dateBlock === empty) {
                        dateBlock = { constrain: ConstrainScope ->
                            constrain.top.linkTo(constrain.parent.top)
                            constrain.start.linkTo(constrain.parent.start)
                        }
                        composer.updateRememberedValue(dateBlock)
                    }
                    val dateConstraints = dateBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val dateModifier = with(scope) { modifierCompanion.constrainAs(dateRef, dateConstraints as ConstrainScope.() -> Unit) }
                    val cellTheme = fourthCapture as TransactionsCellTheme
                    val dateLabel = cellTheme.dateLabel
                    val transaction = fifthCapture as LoyaltyTransactions
                    val date = transaction.date
                    val formattedDate = date?.let {
                        // The stored text must start with the full "yyyy-MM-dd HH:mm:ss" pattern,
                        // or parse throws ParseException. The output spells out the month in the
                        // default locale. A null date gives an empty label.
                        SimpleDateFormat("dd MMMM yyyy").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(it)!!)
                    } ?: ""
                    composer.call { ThemedLabel(modifier = dateModifier, text = formattedDate, theme = dateLabel) }
                    composer.startReplaceGroup(5004770)
                    val dateRefChanged = composer.changed(dateRef)
                    var idBlock = composer.rememberedValue()
                    // Each following block is built from the ref placed before it, so the chain
                    // runs date, id, points, total. Each block is rebuilt only when the ref it was
                    // built from changes.
                    if (dateRefChanged || idBlock === empty) {
                        idBlock = ConstrainBlock(dateRef, 21)
                        composer.updateRememberedValue(idBlock)
                    }
                    val idConstraints = idBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val idModifier = with(scope) { modifierCompanion.constrainAs(idRef, idConstraints as ConstrainScope.() -> Unit) }
                    val idLabel = cellTheme.idLabel
                    composer.call {
                        ThemedLabel(
                            modifier = idModifier,
                            text = stringResource(2131953791, transaction.transactionId.toString()),
                            theme = idLabel
                        )
                    }
                    // The label theme follows the sign of netPointsChange: 5 picks the add theme,
                    // -3 the subtract theme and 0 the neutral theme.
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
                    // wrapContentWidth is added after constrainAs, so the points label keeps its
                    // own width inside the space its constraints give it.
                    val pointsModifier = with(scope) {
                        modifierCompanion.constrainAs(
                            pointsRef,
                            pointsConstraints as ConstrainScope.() -> Unit
                        )
                    }.wrapContentWidth()
                    // Same label theme with its ninth property cleared
                    val pointsTheme = if (pointsLabel != null) {
                        // The other properties of the chosen theme are kept. A null theme from the
                        // cell stays null and is passed on as it is.
                        pointsLabel.copy(image = null)
                    } else {
                        null
                    }
                    composer.call {
                        ThemedLabel(
                            modifier = pointsModifier,
                            text = stringResource(2131953792, transaction.netPointsChange),
                            theme = pointsTheme
                        )
                    }
                    composer.startReplaceGroup(5004770)
                    val pointsRefChanged = composer.changed(pointsRef)
                    var totalBlock = composer.rememberedValue()
                    if (pointsRefChanged || totalBlock === empty) {
                        totalBlock = ConstrainBlock(pointsRef, 23)
                        composer.updateRememberedValue(totalBlock)
                    }
                    val totalConstraints = totalBlock as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    val totalModifier = with(scope) { modifierCompanion.constrainAs(totalRef, totalConstraints as ConstrainScope.() -> Unit) }
                    val totalLabel = cellTheme.totalLabel
                    composer.call {
                        ThemedLabel(
                            modifier = totalModifier,
                            text = stringResource(2131953793, transaction.points.toString()),
                            theme = totalLabel
                        )
                    }
                    // Closes the outer group opened for this kind before the helpers check,
                    // keeping the group structure balanced.
                    composer.endReplaceGroup()
                    // The helpers changed while composing, so a new layout pass is requested
                    if (scope.helpersHashCode != helpersHashCode) {
                        composer.call { SideEffect(thirdCapture as Function0<Unit>) }
                    }
                }
            }
            // Kind 6 (the consent SDK's place autocomplete result list) is kept in
            // CellLambdaLibraryCopies.kt with the other library kinds: nothing in the app builds it.
            else -> throw IllegalArgumentException("kind $constraintSetForThis")
        }
    }
}

