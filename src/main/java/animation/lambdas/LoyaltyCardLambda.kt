package animation.lambdas

import H.I_2
import H.W_2
import H.e_2
import H.f_2
import H.h_2
import H.q_2
import H.v_2
import I.C0_2
import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import barcode.BarcodeConstraints
import barcode.BarcodeRowPixels
import callbacks.Callback
import colors.ColorParser
import com.google.zxing.BarcodeFormat
import barcode.EncodeHintType
import barcode.WriterException
import com.dorravex.model.api.loyalty.LoyaltyRewardSummary
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.api.loyalty.LoyaltyTierSummary
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.vlayout.VLoyaltyBarcodeCard
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import com.dorravex.model.vlayout.VLoyaltyTierTitle
import constraints.RefConstraints
import images.Images
import java.util.stream.IntStream
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import labels.Labels
import loyalty.LinkedConstraints
import loyalty.LoyaltyConstraints
import modifiers.BackgroundModifiers
import app.ui.compose.BorderModifiers
import modifiers.PaddingModifiers
import points.PointsSummaryViews
import resources.ResourceHelpers

/**
 * Holds seven values whose meaning depends on kind, which is fixed at construction, so one
 * instance always takes the same branch. It extends Lambda with arity 2 and implements Function2,
 * so it is invoked with exactly two arguments and returns Unit on every path.
 */
class LoyaltyCardLambda(
    val state: Any?,
    val selected: Any?,
    val onDone: Callback,
    val model: Any?,
    val summary: Any?,
    val extra: Any?,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Dispatches on kind alone. In every branch p1 is cast to Composer and p2 to Number, so
     * passing anything else fails before any UI work starts. Skipped passes also fall through to
     * the final return.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 0 reads state as the C0_2 scope, selected as the target state, onDone as a
            // Function1 applied to model (a v_2), summary as a y0.q_2 and extra as a v0.b_2.
            0 -> {
                // Animated content child: remembers its transform, exit transition and child data
                val composer = p1 as Composer
                val changedFlags = (p2 as Number).toInt()
                val composerImpl = composer as n0.o_2
                // The two arguments are the lowest bit of changedFlags and whether its low two
                // bits differ from 2. For example, p2 = 2 gives 0 and false, and p2 = 3 gives 1
                // and true. When P returns false, only S is called and none of the values below is
                // rebuilt.
                if (composerImpl.P(changedFlags and 1, changedFlags and 3 != 2)) {
                    var transformValue = composerImpl.M()
                    val empty = n0.k_2.a
                    val transitionSpec = onDone as Function1<Any?, Any?>
                    val rootScope = model as v_2
                    // There is no change check on this block, so transitionSpec runs only when M()
                    // returns the value held in empty. Later passes keep the first I_2, even if
                    // transitionSpec or rootScope are different objects by then.
                    if (transformValue === empty) {
                        transformValue = transitionSpec.invoke(rootScope) as I_2
                        composerImpl.j0(transformValue)
                    }
                    val contentTransform = transformValue as I_2
                    val scope = state as C0_2
                    val currentState = scope.f().c()
                    val targetState = selected
                    // The value passed to h is the Boolean result of comparing the current state
                    // with the target. The exit below is rebuilt when h returns true or when no
                    // value has been stored yet.
                    val stateChanged = composerImpl.h(currentState == targetState)
                    var exitValue = composerImpl.M()
                    if (stateChanged || exitValue === empty) {
                        // When the scope's current state already equals the target, exit is W_2.a.
                        // Otherwise transitionSpec is invoked again and its b is taken; this is a
                        // new call and does not use the stored contentTransform.
                        exitValue = if (scope.f().c() == targetState) W_2.a else (transitionSpec.invoke(rootScope) as I_2).b
                        composerImpl.j0(exitValue)
                    }
                    val exit = exitValue as W_2
                    var childDataValue = composerImpl.M()
                    val targetStateHolder = scope.d
                    // The q_2 is constructed only once, seeded with whether the target equals
                    // targetStateHolder.value. The same instance is kept afterwards, and its flag
                    // is rewritten below on every pass.
                    if (childDataValue === empty) {
                        val isTarget = targetState == targetStateHolder.value
                        childDataValue = q_2(isTarget)
                        composerImpl.j0(childDataValue)
                    }
                    val childData = childDataValue as q_2
                    // enter comes from the stored contentTransform, whereas exit may come from a
                    // later transitionSpec call, so the two can originate from different I_2
                    // instances.
                    val enter = contentTransform.a
                    val modifierCompanion = A0.q_2.a
                    val transformChanged = composerImpl.i(contentTransform)
                    var layoutBlock = composerImpl.M()
                    // layoutBlock wraps contentTransform in e_2(…, 0). It is rebuilt only when
                    // i(contentTransform) returns true or nothing is stored yet, and
                    // androidx.compose.ui.layout.a_2.b applies it to the base modifier.
                    if (transformChanged || layoutBlock === empty) {
                        layoutBlock = e_2(contentTransform, 0)
                        composerImpl.j0(layoutBlock)
                    }
                    val layoutModifier = androidx.compose.ui.layout.a_2.b(
                        modifierCompanion,
                        layoutBlock as Function3<Any?, Any?, Any?, Any?>
                    )
                    val isTarget = targetState == targetStateHolder.value
                    // The flag inside the kept childData is reset on every composition. A target
                    // that moves away from targetStateHolder.value, or back to it, is therefore
                    // reflected without replacing the object that is chained into childModifier.
                    childData.a.value = isTarget
                    val childModifier = layoutModifier.then(childData)
                    val targetChanged = composerImpl.i(targetState)
                    var visibleBlock = composerImpl.M()
                    // visibleBlock is f_2(targetState, 0), rebuilt when i(targetState) returns
                    // true. A new target therefore always gets a new predicate.
                    if (targetChanged || visibleBlock === empty) {
                        visibleBlock = f_2(targetState, 0)
                        composerImpl.j0(visibleBlock)
                    }
                    val visible = visibleBlock as Function1<Any?, Boolean>
                    val exitChanged = composerImpl.g(exit)
                    var disposeBlock = composerImpl.M()
                    // disposeBlock is A0.p_2(exit, 2), rebuilt when g(exit) returns true. A
                    // freshly computed exit above therefore also replaces this predicate.
                    if (exitChanged || disposeBlock === empty) {
                        disposeBlock = A0.p_2(exit, 2)
                        composerImpl.j0(disposeBlock)
                    }
                    val shouldDispose = disposeBlock as Function2<Any?, Any?, Boolean>
                    val stateHolder = summary as y0.q_2
                    val content = extra as v0.b_2
                    // childContent is not stored through M/j0. h_2 is built from stateHolder,
                    // targetState, rootScope and content, and passed with -616195562 and the
                    // composer to v0.c_2.d.
                    val childContent = v0.c_2.d(
                        -616195562,
                        h_2(stateHolder, targetState, rootScope, content, 0),
                        composerImpl
                    )
                    // Everything computed above converges in this single call: the same scope cast
                    // from state, the visible predicate, childModifier, enter, exit, shouldDispose
                    // and childContent, with 12582912 as the final integer.
                    androidx.compose.animation.b_2.a(
                        state as C0_2,
                        visible,
                        childModifier,
                        enter,
                        exit,
                        shouldDispose,
                        childContent,
                        composerImpl,
                        12582912
                    )
                } else {
                    composerImpl.S()
                }
            }

            // Kind 1 reads state as n0.Z_2, selected as the D1.h_2 layout scope, onDone as a
            // Function0, model as an optional LoyaltyRewardSummary, summary as a
            // VLoyaltyPointsSummary, and extra as a Ref.IntRef holding progress.
            1 -> {
                val composer = p1 as Composer
                // The body is skipped, with only S called, when p2's low two bits equal 2 and C()
                // is true. For example, p2 = 6 has low bits 2, so the outcome depends on C()
                // alone, while p2 = 7 always composes.
                if ((p2 as Number).toInt() and 3 == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    (state as n0.Z_2).value = Unit
                    val layoutScope = selected as D1.h_2
                    // helpersHashCode captures layoutScope.b before j() and before any child is
                    // placed. The check at the end of the branch compares against this snapshot,
                    // not against the value after j().
                    val helpersHashCode = layoutScope.b
                    layoutScope.j()
                    val composerImpl = composer as n0.o_2
                    composerImpl.Y(87781036)
                    val refs = layoutScope.h().b as D1.h_2
                    // Five refs are drawn from the D1.h_2 at layoutScope.h().b, one per child
                    // below. They are drawn even when rewardSummary is null, in which case none of
                    // them is used.
                    val summaryRef = refs.g()
                    val valueRef = refs.g()
                    val valueInfoRef = refs.g()
                    val infoRef = refs.g()
                    val endImageRef = refs.g()
                    composerImpl.Y(834119390)
                    // With a null rewardSummary no children are composed. The branch still closes
                    // both Y calls opened above and still runs the layoutScope.b comparison.
                    val rewardSummary = model as LoyaltyRewardSummary?
                    if (rewardSummary != null) {
                        val modifierCompanion = A0.q_2.a
                        composerImpl.Y(1849434622)
                        // The summary constraints come from LoyaltyConstraints.pointsSummary with
                        // no change check, so they are stored once and never depend on another
                        // ref.
                        var summaryConstraints = composerImpl.M()
                        val empty = n0.k_2.a
                        if (summaryConstraints === empty) {
                            summaryConstraints = LoyaltyConstraints.pointsSummary
                            composerImpl.j0(summaryConstraints)
                        }
                        composerImpl.p(false)
                        val summaryModifier = D1.h_2.b(
                            modifierCompanion,
                            summaryRef,
                            summaryConstraints as Function1<Any?, Unit>
                        )
                        // progress is read from the IntRef each time this body runs. A later
                        // change to element is only picked up on a later run.
                        val progress = (extra as Ref.IntRef).element
                        val pointsSummary = summary as VLoyaltyPointsSummary
                        PointsSummaryViews.pointsSummary(
                            summaryModifier,
                            pointsSummary,
                            progress,
                            model as LoyaltyRewardSummary,
                            composerImpl,
                            0
                        )
                        composerImpl.Y(5004770)
                        // The value label is positioned from summaryRef. Its RefConstraints, built
                        // with 13, is rebuilt when g(summaryRef) returns true.
                        val summaryRefChanged = composerImpl.g(summaryRef)
                        var valueConstraints = composerImpl.M()
                        if (summaryRefChanged || valueConstraints === empty) {
                            valueConstraints = RefConstraints(summaryRef, 13)
                            composerImpl.j0(valueConstraints)
                        }
                        composerImpl.p(false)
                        val valueModifier = D1.h_2.b(
                            modifierCompanion,
                            valueRef,
                            valueConstraints as Function1<Any?, Unit>
                        )
                        val progressValueLabel = pointsSummary.progressValueLabel
                        // The value label shows pointsUntilNextReward as plain digits, for example
                        // 40 becomes "40". The padding from progressValueLabel is applied first
                        // and may be null when that label is not configured.
                        Labels.label(
                            PaddingModifiers.padding(valueModifier, progressValueLabel?.padding),
                            null,
                            0,
                            0,
                            null,
                            rewardSummary.pointsUntilNextReward.toString(),
                            pointsSummary.progressValueLabel,
                            null,
                            null,
                            null,
                            null,
                            0,
                            null,
                            false,
                            null,
                            null,
                            composerImpl,
                            0,
                            0,
                            65438
                        )
                        composerImpl.Y(-1633490746)
                        // The info label under the value is tied to both summaryRef and valueRef
                        // through LinkedConstraints with 0. The or makes a change to either ref
                        // rebuild it.
                        val valueRefsChanged = composerImpl.g(summaryRef) or composerImpl.g(valueRef)
                        var valueInfoConstraints = composerImpl.M()
                        if (valueRefsChanged || valueInfoConstraints === empty) {
                            valueInfoConstraints = LinkedConstraints(summaryRef, valueRef, 0)
                            composerImpl.j0(valueInfoConstraints)
                        }
                        composerImpl.p(false)
                        val valueInfoModifier = D1.h_2.b(
                            modifierCompanion,
                            valueInfoRef,
                            valueInfoConstraints as Function1<Any?, Unit>
                        )
                        // The fallback contains a line break, so when progressValueInfoLabel or
                        // its text is absent the default reads as two lines.
                        val valueInfoText = pointsSummary.progressValueInfoLabel?.text ?: "points until\nnext free coffee"
                        Labels.label(
                            valueInfoModifier,
                            null,
                            0,
                            0,
                            null,
                            valueInfoText,
                            pointsSummary.progressValueInfoLabel,
                            null,
                            null,
                            null,
                            null,
                            0,
                            null,
                            false,
                            null,
                            null,
                            composerImpl,
                            0,
                            0,
                            65438
                        )
                        val wrapModifier = androidx.compose.foundation.layout.d_2.w(modifierCompanion, null, 3)
                        composerImpl.Y(5004770)
                        val valueRefChanged = composerImpl.g(valueRef)
                        var endImageConstraints = composerImpl.M()
                        if (valueRefChanged || endImageConstraints === empty) {
                            // The end image is anchored through RefConstraints(valueRef, 14). The
                            // modifier order is the d_2.w wrapper, then the ref constraints, then
                            // Padding(0, 16, 0, 0).
                            endImageConstraints = RefConstraints(valueRef, 14)
                            composerImpl.j0(endImageConstraints)
                        }
                        composerImpl.p(false)
                        val endImageModifier = PaddingModifiers.padding(
                            D1.h_2.b(wrapModifier, endImageRef, endImageConstraints as Function1<Any?, Unit>),
                            Padding(0, 16, 0, 0)
                        )
                        val measurePolicy = P.r_2.d(A0.d_2.a, false)
                        val compositeKeyHash = composerImpl.P
                        val localMap = composerImpl.m()
                        val materializedModifier = A0.a_2.c(composerImpl, endImageModifier)
                        val nodeFactory = Z0.j_2.b
                        // The end image is placed inside a node built here rather than through a
                        // layout call. c0 opens it, l(nodeFactory) runs when O is true and m0
                        // otherwise, and n0.b_2.A then receives the measure policy, local map and
                        // materialized modifier, each paired with a different Z0.j_2 member.
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.m0()
                        }
                        n0.b_2.A(composerImpl, measurePolicy, Z0.j_2.f)
                        n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
                        val setCompositeKeyHash = Z0.j_2.g
                        // The compositeKeyHash step runs when O is true or when M() returns
                        // something other than the hash captured from P earlier.
                        if (composerImpl.O || composerImpl.M() != compositeKeyHash) {
                            A2.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                        }
                        n0.b_2.A(composerImpl, materializedModifier, Z0.j_2.d)
                        // An absent progressEndImage yields an empty URL string for
                        // Images.asyncImage. The image is composed inside the node opened above,
                        // and p(true) closes that node right after it.
                        val endImageUrl = pointsSummary.progressEndImage?.url ?: ""
                        Images.asyncImage(
                            null,
                            endImageUrl,
                            null,
                            null,
                            false,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composerImpl,
                            0,
                            0,
                            4093
                        )
                        composerImpl.p(true)
                        composerImpl.Y(-1633490746)
                        // The reward message is linked to valueInfoRef and summaryRef in that
                        // order with 1, which is the reverse of the ref order used for the
                        // value-info label.
                        val infoRefsChanged = composerImpl.g(valueInfoRef) or composerImpl.g(summaryRef)
                        var infoConstraints = composerImpl.M()
                        if (infoRefsChanged || infoConstraints === empty) {
                            infoConstraints = LinkedConstraints(valueInfoRef, summaryRef, 1)
                            composerImpl.j0(infoConstraints)
                        }
                        composerImpl.p(false)
                        val infoModifier = androidx.compose.foundation.layout.a_2.n(
                            D1.h_2.b(modifierCompanion, infoRef, infoConstraints as Function1<Any?, Unit>),
                            0.0f,
                            0.0f,
                            3
                        )
                        val builder = AnnotatedString.Builder()
                        // "%@" placeholders take the reward count and the plural suffix, in that order
                        var infoText = pointsSummary.progressInfoLabel?.text ?: "You have %@ free coffee%@ to use"
                        // findAll returns a lazy Sequence bound to the text as it was before any
                        // replacement. Both count() calls scan that text again, so the second
                        // check still sees two placeholders after the first has been replaced.
                        val placeholders = Regex("%@").findAll(infoText)
                        if (placeholders.count() > 0) {
                            infoText = infoText.replaceFirst(
                                "%@",
                                rewardSummary.numberOfRewardsCollected.toString()
                            )
                            if (placeholders.count() > 1) {
                                infoText = infoText.replaceFirst(
                                    "%@",
                                    if (rewardSummary.numberOfRewardsCollected > 1) "s" else ""
                                )
                            }
                        }
                        val capitalise = pointsSummary.progressInfoLabel?.textStyle?.capitalise == true
                        // Uppercasing only affects displayText, which is what the builder
                        // receives. The style ranges below are computed on infoText.
                        val displayText = if (capitalise) infoText.uppercase() else infoText
                        builder.append(displayText)
                        // countStart is the first index in infoText where the count's digits
                        // appear. With the default template and 3 rewards, "You have " is 9
                        // characters long, so the accent spans 9 to 10.
                        val countStart = infoText.indexOf(rewardSummary.numberOfRewardsCollected.toString())
                        val infoTextColor = pointsSummary.progressInfoLabel?.textStyle?.textColor
                        val infoColor = H0.K_2.c(ColorParser.parse(-16777216, infoTextColor))
                        val infoFontSize = T8.b_2.C(10)
                        val infoFontStyle = pointsSummary.progressInfoLabel?.textStyle?.fontStyle
                        val infoFontFamily = ResourceHelpers.fontFamily(infoFontStyle)
                        // The base span covers the whole infoText length with a fixed size of
                        // T8.b_2.C(10). The accent span below covers only the count's digits, and
                        // its font size falls back to 20 when progressInfoAccentLabel sets none.
                        builder.addStyle(
                            SpanStyle(color = infoColor, fontSize = infoFontSize, fontFamily = infoFontFamily),
                            0,
                            infoText.length
                        )
                        val accentTextColor = pointsSummary.progressInfoAccentLabel?.textStyle?.textColor
                        val accentColor = H0.K_2.c(ColorParser.parse(-16777216, accentTextColor))
                        val accentFontSize = T8.b_2.C(pointsSummary.progressInfoAccentLabel?.textStyle?.fontSize ?: 20)
                        val accentFontStyle = pointsSummary.progressInfoAccentLabel?.textStyle?.fontStyle
                        val accentFontFamily = ResourceHelpers.fontFamily(accentFontStyle)
                        builder.addStyle(
                            SpanStyle(color = accentColor, fontSize = accentFontSize, fontFamily = accentFontFamily),
                            countStart,
                            rewardSummary.numberOfRewardsCollected.toString().length + countStart
                        )
                        val annotatedText = builder.toAnnotatedString()
                        val progressInfoLabel = pointsSummary.progressInfoLabel
                        // The label style is passed with its text set to null, so annotatedText is
                        // the only text handed to Labels.annotatedLabel.
                        Labels.annotatedLabel(
                            infoModifier,
                            null,
                            0,
                            0,
                            annotatedText,
                            progressInfoLabel?.copy(text = null),
                            null,
                            null,
                            composerImpl,
                            0,
                            65438
                        )
                    }
                    // These two p(false) calls close Y(834119390) and Y(87781036). They run
                    // whether or not rewardSummary was null, keeping every Y in this branch
                    // paired.
                    composerImpl.p(false)
                    composerImpl.p(false)
                    // Notify when the constraint helpers changed during this composition
                    if (layoutScope.b != helpersHashCode) {
                        n0.b_2.i(onDone as Function0<Unit>, composerImpl)
                    }
                }
            }

            // Kind 2 reads selected as the layout scope, onDone as a Function0, model as a
            // VLoyaltyTierTitle, summary as an optional LoyaltyTierSummary, and extra as a
            // non-null Customer.
            2 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    (state as n0.Z_2).value = Unit
                    val layoutScope = selected as D1.h_2
                    val helpersHashCode = layoutScope.b
                    layoutScope.j()
                    val composerImpl = composer as n0.o_2
                    composerImpl.Y(1040402453)
                    val refs = layoutScope.h().b as D1.h_2
                    // Three refs are drawn here. welcomeRef is drawn second but its label is
                    // composed last, after the tier value.
                    val tierLabelRef = refs.g()
                    val welcomeRef = refs.g()
                    val tierValueRef = refs.g()
                    val modifierCompanion = A0.q_2.a
                    composerImpl.Y(1849434622)
                    var tierLabelConstraints = composerImpl.M()
                    val empty = n0.k_2.a
                    if (tierLabelConstraints === empty) {
                        // All three constraint objects in this branch come from LoyaltyConstraints
                        // with no change check, so each is stored once and never depends on a ref.
                        tierLabelConstraints = LoyaltyConstraints.tierLabel
                        composerImpl.j0(tierLabelConstraints)
                    }
                    composerImpl.p(false)
                    val tierLabelModifier = D1.h_2.b(
                        modifierCompanion,
                        tierLabelRef,
                        tierLabelConstraints as Function1<Any?, Unit>
                    )
                    val tierTitle = model as VLoyaltyTierTitle
                    val tierLabelText = tierTitle.tierLabel?.text
                    composerImpl.Y(726307901)
                    val tierSummary = summary as LoyaltyTierSummary?
                    val tierLabelString = tierLabelText ?: ResourceHelpers.formattedString(
                        2131953185,
                        arrayOf<Any?>(tierSummary?.tierIndex ?: 0),
                        composerImpl
                    )
                    composerImpl.p(false)
                    Labels.label(
                        tierLabelModifier,
                        null,
                        0,
                        0,
                        null,
                        tierLabelString,
                        tierTitle.tierLabel,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        false,
                        null,
                        null,
                        composerImpl,
                        0,
                        0,
                        65438
                    )
                    composerImpl.Y(1849434622)
                    var tierValueConstraints = composerImpl.M()
                    if (tierValueConstraints === empty) {
                        tierValueConstraints = LoyaltyConstraints.tierValue
                        composerImpl.j0(tierValueConstraints)
                    }
                    composerImpl.p(false)
                    val tierValueModifier = D1.h_2.b(
                        modifierCompanion,
                        tierValueRef,
                        tierValueConstraints as Function1<Any?, Unit>
                    )
                    // The tier name from tierSummary takes precedence over the configured
                    // tierValueLabel text, and an empty string is shown when both are null.
                    val tierName = tierSummary?.tierName ?: tierTitle.tierValueLabel?.text ?: ""
                    Labels.label(
                        tierValueModifier,
                        null,
                        0,
                        0,
                        null,
                        tierName,
                        tierTitle.tierValueLabel,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        false,
                        null,
                        null,
                        composerImpl,
                        0,
                        0,
                        65438
                    )
                    composerImpl.Y(1849434622)
                    var welcomeConstraints = composerImpl.M()
                    if (welcomeConstraints === empty) {
                        welcomeConstraints = LoyaltyConstraints.welcome
                        composerImpl.j0(welcomeConstraints)
                    }
                    composerImpl.p(false)
                    // The welcome line formats a string resource with the customer's firstName.
                    // extra must be a Customer here or the cast fails.
                    Labels.label(
                        D1.h_2.b(modifierCompanion, welcomeRef, welcomeConstraints as Function1<Any?, Unit>),
                        null,
                        0,
                        0,
                        null,
                        ResourceHelpers.formattedString(
                            2131952633,
                            arrayOf<Any?>((extra as Customer).firstName),
                            composerImpl
                        ),
                        tierTitle.welcomeLabel,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        false,
                        null,
                        null,
                        composerImpl,
                        0,
                        0,
                        65438
                    )
                    // This p(false) closes Y(1040402453) opened before the refs were drawn.
                    composerImpl.p(false)
                    if (layoutScope.b != helpersHashCode) {
                        n0.b_2.i(onDone as Function0<Unit>, composerImpl)
                    }
                }
            }

            else -> {
                // The default branch reads model as a VLoyaltyBarcodeCard, summary as an optional
                // Int size, and extra as a LoyaltySummaryResponse with the points and QR content.
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 == 2 && (composer as n0.o_2).C()) {
                    (composer as n0.o_2).S()
                } else {
                    (state as n0.Z_2).value = Unit
                    val layoutScope = selected as D1.h_2
                    val helpersHashCode = layoutScope.b
                    layoutScope.j()
                    val composerImpl = composer as n0.o_2
                    composerImpl.Y(-532996881)
                    val refs = layoutScope.h().b as D1.h_2
                    val pointsTitleRef = refs.g()
                    val pointsValueRef = refs.g()
                    val idTitleRef = refs.g()
                    val idValueRef = refs.g()
                    val barcodeRef = refs.g()
                    val backgroundRef = refs.g()
                    val modifierCompanion = A0.q_2.a
                    val fillWidthModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                    composerImpl.Y(1849434622)
                    var backgroundConstraints = composerImpl.M()
                    val empty = n0.k_2.a
                    if (backgroundConstraints === empty) {
                        // The background constraints come from BarcodeConstraints.background,
                        // stored once with no change check. The background image's ref anchors the
                        // points title and the ID title below.
                        backgroundConstraints = BarcodeConstraints.background
                        composerImpl.j0(backgroundConstraints)
                    }
                    composerImpl.p(false)
                    val backgroundModifier = D1.h_2.b(
                        fillWidthModifier,
                        backgroundRef,
                        backgroundConstraints as Function1<Any?, Unit>
                    )
                    val barcodeCard = model as VLoyaltyBarcodeCard
                    // Without a backgroundImage the URL is empty, while the image model itself,
                    // possibly null, is still passed to Images.themedImage.
                    val backgroundUrl = barcodeCard.backgroundImage?.url ?: ""
                    Images.themedImage(
                        backgroundModifier,
                        backgroundUrl,
                        barcodeCard.backgroundImage,
                        false,
                        null,
                        false,
                        null,
                        composerImpl,
                        0,
                        248
                    )
                    val barcodeSize = summary as Int?
                    val barcodeWidth = if (barcodeSize != null) (barcodeSize * 2.0f).toInt() else 200
                    // The size maps to a 4:1 box: 150 gives 300 wide by 75 high, and 151 also
                    // gives 75 high because toInt truncates 75.5. Without a size, both sides are
                    // 200.
                    val barcodeHeight = if (barcodeSize != null) (barcodeSize * 0.5f).toInt() else 200
                    val loyaltySummary = extra as LoyaltySummaryResponse
                    val qrContent = loyaltySummary.qrContent
                    // Render the loyalty QR content as a CODE_128 barcode bitmap
                    val bitmap: Bitmap? = if (qrContent != null) {
                        // A writer is created and the bitmap encoded each time this body runs,
                        // since nothing here passes the bitmap to j0.
                        val writer = W9.a_2(9)
                        try {
                            val matrix = writer.e(
                                qrContent.trim(),
                                BarcodeFormat.CODE_128,
                                barcodeWidth,
                                barcodeHeight,
                                mapOf(EncodeHintType.MARGIN to 0)
                            )
                            // Each row index is mapped by BarcodeRowPixels to an IntStream, and
                            // the rows are concatenated in order. Bitmap.createBitmap then reads
                            // the resulting array as barcodeHeight rows of barcodeWidth colours.
                            Bitmap.createBitmap(
                                IntStream.range(0, barcodeHeight)
                                    .flatMap(BarcodeRowPixels(barcodeWidth, matrix))
                                    .toArray(),
                                barcodeWidth,
                                barcodeHeight,
                                Bitmap.Config.ARGB_8888
                            )
                        } catch (e: WriterException) {
                            e.printStackTrace()
                            // On WriterException the stack trace is printed and a blank bitmap of
                            // the same size is returned, so the barcode image is still composed.
                            Bitmap.createBitmap(barcodeWidth, barcodeHeight, Bitmap.Config.ARGB_8888)
                        }
                    } else {
                        null
                    }
                    composerImpl.Y(-155716960)
                    // bitmap is non-null exactly when qrContent is non-null. Y(-155716960) is
                    // opened either way and closed right after this if.
                    if (bitmap != null) {
                        composerImpl.Y(5004770)
                        val pointsValueRefChanged = composerImpl.g(pointsValueRef)
                        var barcodeConstraints = composerImpl.M()
                        if (pointsValueRefChanged || barcodeConstraints === empty) {
                            // The barcode is positioned from pointsValueRef through RefConstraints
                            // with 15. It is rebuilt when g(pointsValueRef) returns true.
                            barcodeConstraints = RefConstraints(pointsValueRef, 15)
                            composerImpl.j0(barcodeConstraints)
                        }
                        composerImpl.p(false)
                        // The modifiers are applied inside-out: ref constraints, d_2.t with the
                        // width, d_2.g with the height, Padding(0, 16, 0, 16), d_2.c with 1.0f,
                        // and finally the card border.
                        val barcodeModifier = BorderModifiers.border(
                            androidx.compose.foundation.layout.d_2.c(
                                PaddingModifiers.padding(
                                    androidx.compose.foundation.layout.d_2.g(
                                        androidx.compose.foundation.layout.d_2.t(
                                            D1.h_2.b(
                                                modifierCompanion,
                                                barcodeRef,
                                                barcodeConstraints as Function1<Any?, Unit>
                                            ),
                                            barcodeWidth.toFloat()
                                        ),
                                        barcodeHeight.toFloat()
                                    ),
                                    Padding(0, 16, 0, 16)
                                ),
                                1.0f
                            ),
                            barcodeCard.border
                        )
                        val border = barcodeCard.border
                        val clippedModifier = w.e_2.o(
                            barcodeModifier,
                            Y.i_2.b(if (border != null) border.cornerRadius.toFloat() else 0f)
                        )
                        val borderForColor = barcodeCard.border
                        Images.bitmapImage(
                            BackgroundModifiers.background(clippedModifier, borderForColor?.color, H0.K_2.a),
                            bitmap,
                            false,
                            null,
                            composerImpl,
                            0
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.Y(5004770)
                    val backgroundRefChanged = composerImpl.g(backgroundRef)
                    var pointsTitleConstraints = composerImpl.M()
                    if (backgroundRefChanged || pointsTitleConstraints === empty) {
                        // The points title hangs off backgroundRef through RefConstraints with 16,
                        // then gets Padding(16, 0, 0, 16).
                        pointsTitleConstraints = RefConstraints(backgroundRef, 16)
                        composerImpl.j0(pointsTitleConstraints)
                    }
                    composerImpl.p(false)
                    val pointsTitleModifier = PaddingModifiers.padding(
                        D1.h_2.b(modifierCompanion, pointsTitleRef, pointsTitleConstraints as Function1<Any?, Unit>),
                        Padding(16, 0, 0, 16)
                    )
                    val pointsTitleText = barcodeCard.pointsTitleLabel?.text ?: "Current Points"
                    Labels.textLabel(
                        pointsTitleModifier,
                        null,
                        0,
                        0,
                        pointsTitleText,
                        barcodeCard.pointsTitleLabel,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        composerImpl,
                        0,
                        0,
                        32718
                    )
                    composerImpl.Y(5004770)
                    val pointsTitleRefChanged = composerImpl.g(pointsTitleRef)
                    var pointsValueConstraints = composerImpl.M()
                    if (pointsTitleRefChanged || pointsValueConstraints === empty) {
                        // The points value is chained below the points title through
                        // RefConstraints with 17, and the barcode above is in turn tied to this
                        // value's ref.
                        pointsValueConstraints = RefConstraints(pointsTitleRef, 17)
                        composerImpl.j0(pointsValueConstraints)
                    }
                    composerImpl.p(false)
                    val pointsValueModifier = PaddingModifiers.padding(
                        D1.h_2.b(modifierCompanion, pointsValueRef, pointsValueConstraints as Function1<Any?, Unit>),
                        Padding(0, 0, 0, 16)
                    )
                    // A configured pointsValueLabel text is passed with currentPoints to
                    // Labels.formatValue. Without one, the bare number is shown, for example 120
                    // becomes "120".
                    val pointsValueText = barcodeCard.pointsValueLabel?.text
                        ?.let { Labels.formatValue(it, loyaltySummary.currentPoints) }
                        ?: loyaltySummary.currentPoints.toString()
                    Labels.textLabel(
                        pointsValueModifier,
                        null,
                        0,
                        0,
                        pointsValueText,
                        barcodeCard.pointsValueLabel,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        composerImpl,
                        0,
                        0,
                        32718
                    )
                    composerImpl.Y(5004770)
                    // backgroundRef is checked again in its own variable because each stored
                    // constraint has its own g check. The ID title uses RefConstraints with 18.
                    val backgroundRefChangedForId = composerImpl.g(backgroundRef)
                    var idTitleConstraints = composerImpl.M()
                    if (backgroundRefChangedForId || idTitleConstraints === empty) {
                        idTitleConstraints = RefConstraints(backgroundRef, 18)
                        composerImpl.j0(idTitleConstraints)
                    }
                    composerImpl.p(false)
                    val idTitleModifier = PaddingModifiers.padding(
                        D1.h_2.b(modifierCompanion, idTitleRef, idTitleConstraints as Function1<Any?, Unit>),
                        Padding(16, 16, 0, 0)
                    )
                    val idTitleText = barcodeCard.idTitleLabel?.text ?: "Loyalty ID"
                    Labels.textLabel(
                        idTitleModifier,
                        null,
                        0,
                        0,
                        idTitleText,
                        barcodeCard.idTitleLabel,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        composerImpl,
                        0,
                        0,
                        32718
                    )
                    composerImpl.Y(5004770)
                    val idTitleRefChanged = composerImpl.g(idTitleRef)
                    var idValueConstraints = composerImpl.M()
                    if (idTitleRefChanged || idValueConstraints === empty) {
                        // The ID value is chained below the ID title through RefConstraints with
                        // 19.
                        idValueConstraints = RefConstraints(idTitleRef, 19)
                        composerImpl.j0(idValueConstraints)
                    }
                    composerImpl.p(false)
                    val idValueModifier = PaddingModifiers.padding(
                        D1.h_2.b(modifierCompanion, idValueRef, idValueConstraints as Function1<Any?, Unit>),
                        Padding(0, 16, 0, 0)
                    )
                    // A configured idValueLabel text is formatted with qrContent, or with an empty
                    // string when qrContent is null. Without that text, the raw qrContent is
                    // shown, and an empty string when both are null.
                    val idValueText = barcodeCard.idValueLabel?.text
                        ?.let { Labels.formatValue(it, loyaltySummary.qrContent ?: "") }
                        ?: loyaltySummary.qrContent
                        ?: ""
                    Labels.textLabel(
                        idValueModifier,
                        null,
                        0,
                        0,
                        idValueText,
                        barcodeCard.idValueLabel,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        composerImpl,
                        0,
                        0,
                        32718
                    )
                    // This p(false) closes Y(-532996881), after which layoutScope.b is compared
                    // with the snapshot taken at the start of the branch.
                    composerImpl.p(false)
                    if (layoutScope.b != helpersHashCode) {
                        n0.b_2.i(onDone as Function0<Unit>, composerImpl)
                    }
                }
            }
        }
        return Unit
    }
}
