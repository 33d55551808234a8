/*
 * Implements several Compose callbacks in one two-argument function class, and the mode set by
 * each constructor picks the behaviour. The same eight slots hold arguments of different types in
 * each mode, and invoke casts them back, so a slot's meaning depends on which constructor built
 * the object. Modes 0, 1 and 3 take a Composer and a changed-flags int. Mode 2 takes a measure
 * scope and packed constraints. It measures the top bar, snackbar, FAB, bottom bar and main
 * content in that order and hands every result to a placement object. Mode 3 lays out the loyalty
 * points title, balance and reward-rate text, and each one's constraints are chained to the
 * previous reference.
 */
package animation.lambdas

import H.U_2
import H.W_2
import I.C0_2
import P.K0_2
import P.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.discover.ConstrainBlock
import app.dispatch.LinkClickLambda
import app.encoding.ThemedLabels
import app.loyalty.tiers.ConstraintLambda
import app.ui.view.LinkHandler
import com.dorravex.model.api.loyalty.LoyaltyRewardRateSummary
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import app.compose.components.F1_2
import app.compose.components.H1_2
import app.compose.components.I1_2
import app.compose.components.J1_2
import app.compose.components.K1_2
import app.compose.components.q1_2
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * The primary constructor is private, so instances come only from the public constructors. This
 * matters because invoke casts each slot to the type its mode's constructor accepted, and a
 * mismatch would throw ClassCastException.
 */
class LoyaltyScaffoldLambda private constructor(
    val mode: Int,
    val alignment: Int,
    val topBarSlot: Any?,
    val snackbarSlot: Any?,
    val fabSlot: Any?,
    val insets: Any?,
    val layoutState: Any?,
    val bottomBarSlot: Any?,
    val mainSlot: Any?,
) : Function2<Any?, Any?, Any?> {

    /** Scaffold content wrapper; [alignment] is the FAB position. */
    constructor(
        alignment: Int,
        topBarSlot: v0.b_2,
        snackbarSlot: v0.b_2,
        fabSlot: v0.b_2,
        insets: q1_2,
        layoutState: v0.b_2,
        bottomBarSlot: v0.b_2,
        mainSlot: K1_2,
    ) : this(
        mode = 1,
        alignment = alignment,
        topBarSlot = topBarSlot,
        snackbarSlot = snackbarSlot,
        fabSlot = fabSlot,
        insets = insets,
        layoutState = layoutState,
        bottomBarSlot = bottomBarSlot,
        mainSlot = mainSlot,
    )

    /** Recomposition of the animated enter/exit content; [changed] holds the change flags. */
    constructor(
        transition: C0_2,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: U_2,
        exit: W_2,
        shouldDispose: Function2<*, *, *>,
        content: Function3<*, *, *, *>,
        changed: Int,
    ) : this(
        mode = 0,
        alignment = changed,
        topBarSlot = transition,
        snackbarSlot = visible,
        fabSlot = modifier,
        insets = enter,
        layoutState = exit,
        bottomBarSlot = shouldDispose,
        mainSlot = content,
    )

    /** Constraint layout content of the loyalty points summary; [content] is the points balance. */
    constructor(
        stateVar: n0.Z_2,
        fabPadding: D1.h_2,
        onFabClick: () -> Unit,
        contentGenerator: VLoyaltyPointsSummary,
        bottomBar: LinkHandler,
        placeholder: LoyaltyRewardRateSummary?,
        content: Int,
        topBar: Locale?,
    ) : this(
        mode = 3,
        alignment = content,
        topBarSlot = stateVar,
        snackbarSlot = fabPadding,
        fabSlot = onFabClick,
        insets = contentGenerator,
        layoutState = bottomBar,
        bottomBarSlot = placeholder,
        mainSlot = topBar,
    )

    /** Scaffold measure policy; [alignment] is the FAB position. */
    constructor(
        topBarSlot: v0.b_2,
        snackbarSlot: v0.b_2,
        fabSlot: v0.b_2,
        alignment: Int,
        insets: K0_2,
        layoutState: H1_2,
        bottomBarSlot: v0.b_2,
        mainSlot: v0.b_2,
    ) : this(
        mode = 2,
        alignment = alignment,
        topBarSlot = topBarSlot,
        snackbarSlot = snackbarSlot,
        fabSlot = fabSlot,
        insets = insets,
        layoutState = layoutState,
        bottomBarSlot = bottomBarSlot,
        mainSlot = mainSlot,
    )

    /**
     * Mode 3 has no branch of its own and falls to else, so any mode other than 0, 1 or 2 runs the
     * loyalty summary code.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            // param_1 = Composer, param_2 = changed.
            val composer = p1 as Composer
            (p2 as Number).toInt()
            // The flags passed on come from the stored constructor value with bit 0 set, not from
            // p2. For example, changed 6 becomes 7.
            val changed = n0.b_2.E(alignment or 1)
            val exit = layoutState as W_2
            val shouldDispose = bottomBarSlot as Function2<*, *, *>
            // All seven stored slots are cast back to the types the mode-0 constructor took and
            // forwarded with the composer. The call's result is dropped and Unit is returned.
            androidx.compose.animation.b_2.a(
                topBarSlot as C0_2,
                snackbarSlot as Function1<*, *>,
                fabSlot as Modifier,
                insets as U_2,
                exit,
                shouldDispose,
                mainSlot as Function3<*, *, *, *>,
                composer,
                changed,
            )
            Unit
        }
        1 -> {
            // param_1 = Composer, param_2 = changed.
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            val composerImpl = composer as n0.o_2
            // P receives bit 0 of changed and whether the low two bits differ from 2. A false
            // result calls S() instead, so the content and I1_2.c calls are skipped on that pass.
            if (composerImpl.P(changed and 1, (changed and 3) != 2)) {
                // Bottom bar and main content merged into one slot.
                val bodyContent = v0.c_2.d(
                    433906483,
                    B1.q_2(26, bottomBarSlot as v0.b_2, mainSlot as K1_2),
                    composerImpl,
                )
                // alignment goes first as the FAB position, and bodyContent stands in for the
                // separate bottom bar and main slots.
                I1_2.c(
                    alignment,
                    topBarSlot as v0.b_2,
                    snackbarSlot as v0.b_2,
                    bodyContent,
                    fabSlot as v0.b_2,
                    insets as q1_2,
                    layoutState as v0.b_2,
                    composerImpl,
                    24576,
                )
            } else {
                composerImpl.S()
            }
            Unit
        }
        2 -> {
            // param_1 = measure scope, param_2 = constraints.
            val l0 = p1 as X0.l0_2
            // p2 is unwrapped to its packed field. cMaxW and cMaxH are read from it with h and g,
            // and they become the layout's reported width and height.
            val packed = (p2 as x1.a_2).a
            val cMaxW = x1.a_2.h(packed)
            val cMaxH = x1.a_2.g(packed)
            // constraints is derived from packed through a with fixed arguments. It is the base
            // for every child measurement below.
            val constraints = x1.a_2.a(packed, 0, 0, 0, 0, 10)
            val topBarPlaceables = l0.j(J1_2.TopBar, topBarSlot as v0.b_2)
            val topBarMeasured = topBarPlaceables.map { (it as X0.K_2).z(constraints) }
            // An absent top bar gives height 0 through the elvis fallback. With several placeables
            // the tallest wins, so heights 56 and 64 give 64.
            val topBarHeight = topBarMeasured.maxOfOrNull { (it as X0.b0_2).b } ?: 0
            val windowInsets = insets as K0_2
            val snackbarPlaceables = l0.j(J1_2.Snackbar, snackbarSlot as v0.b_2)
            // Snackbars are measured with constraints offset by the negated sum of the insets' c
            // and a values horizontally and the negated d value vertically. The FAB below uses the
            // same offsets.
            val snackbarMeasured = snackbarPlaceables.map {
                (it as X0.K_2).z(
                    x1.b_2.i(
                        -windowInsets.c(l0, l0.layoutDirection) - windowInsets.a(l0, l0.layoutDirection),
                        -windowInsets.d(l0),
                        constraints,
                    )
                )
            }
            val snackbarMax = snackbarMeasured.maxOfOrNull { (it as X0.b0_2).b } ?: 0
            val fabPlaceables = l0.j(J1_2.Fab, fabSlot as v0.b_2)
            val fabMeasured = fabPlaceables.map {
                (it as X0.K_2).z(
                    x1.b_2.i(
                        -windowInsets.c(l0, l0.layoutDirection) - windowInsets.a(l0, l0.layoutDirection),
                        -windowInsets.d(l0),
                        constraints,
                    )
                )
            }
            val fabWidth = fabMeasured.maxOfOrNull { (it as X0.b0_2).a } ?: 0
            val fabHeight = fabMeasured.maxOfOrNull { (it as X0.b0_2).b } ?: 0
            // A FAB with zero width or height gives null offsets. That null leaves fabBorderH null
            // and reaches the bottom bar lambda as null.
            val fabOffsets = if (fabWidth == 0 || fabHeight == 0) null
            else {
                // Suppose cMaxW is 1080, j0(I1_2.b) is 48 and fabWidth is 168. End in LTR gives
                // 1080 - 48 - 168 = 864, start in LTR gives 48, and centered gives (1080 - 168) /
                // 2 = 456.
                val fabLeftX = when (alignment) {
                    0 -> { // start
                        val ltr = l0.layoutDirection == x1.m.Ltr
                        if (ltr) l0.j0(I1_2.b)
                        else cMaxW - l0.j0(I1_2.b) - fabWidth
                    }
                    2 -> { // end
                        val ltr = l0.layoutDirection == x1.m.Ltr
                        if (ltr) cMaxW - l0.j0(I1_2.b) - fabWidth
                        else l0.j0(I1_2.b)
                    }
                    else -> { // centered
                        (cMaxW - fabWidth) / 2
                    }
                }
                // L5.c_2 pairs the computed left x with fabHeight, and fabBorderH later reads this
                // object's b.
                L5.c_2(fabLeftX, fabHeight)
            }
            // The bottom bar is subcomposed through a lambda built from fabOffsets and
            // bottomBarSlot, so fabOffsets must be computed before this call.
            val bottomBarPlaceables = l0.j(
                J1_2.BottomBar,
                v0.b_2(B1.q_2(28, fabOffsets, bottomBarSlot as v0.b_2), true, 424088350),
            )
            val bottomBarMeasured = bottomBarPlaceables.map { (it as X0.K_2).z(constraints) }
            // Unlike the top bar, there is no 0 fallback here. Null means there are no bottom bar
            // placeables, and that null selects the other branches below.
            val bottomBarHeight = bottomBarMeasured.maxOfOrNull { (it as X0.b0_2).b }
            // Distance of the FAB's top edge from the bottom of the layout.
            val fabBorderH: Int? = fabOffsets?.let {
                // Suppose bottomBarHeight is 200, fabOffsets.b is 150 and the margin is 48. That
                // gives 200 + 150 + 48 = 398. Without a bottom bar the sum is the margin plus b
                // plus the insets' d value.
                val base = if (bottomBarHeight != null) bottomBarHeight + fabOffsets.b
                else (l0.j0(I1_2.b) + fabOffsets.b)
                base + (bottomBarHeight?.let { l0.j0(I1_2.b) } ?: windowInsets.d(l0))
            }
            // The snackbar sits above the FAB, else above the bottom bar, else above the insets.
            val snackbarOffset =
                if (snackbarMax != 0) snackbarMax + (fabBorderH ?: bottomBarHeight ?: windowInsets.d(l0)) else 0
            // P.g0 resolves windowInsets against the scope. Its c() and a() values feed the top
            // and bottom padding, while the f and e helpers supply the two horizontal sides.
            val resolvedInsets = P.g0(windowInsets, l0)
            // Insets only pad the top when there is no top bar, and the bottom when there is no bottom bar.
            val topPadding = if (topBarMeasured.isEmpty()) resolvedInsets.c() else 0f
            // With a bottom bar, its pixel height is passed through l0.N. Otherwise the resolved
            // insets' a() value is used.
            val bottomPadding =
                if (bottomBarMeasured.isNotEmpty() && bottomBarHeight != null) l0.N(bottomBarHeight) else resolvedInsets.a()
            val paddingValues = t0_2(
                androidx.compose.foundation.layout.a_2.f(resolvedInsets, l0.layoutDirection),
                topPadding,
                androidx.compose.foundation.layout.a_2.e(resolvedInsets, l0.layoutDirection),
                bottomPadding,
            )
            val stateV = layoutState as H1_2
            // The padding is stored in the shared H1_2 state before the main content lambda is
            // built with that same state, so the state already holds this pass's padding.
            stateV.a.value = paddingValues
            // Main content height is capped at the layout height minus the tallest top bar, for
            // example 2400 - 64 = 2336.
            val mainHeight = cMaxH - topBarHeight
            val mainPlaceables = l0.j(
                J1_2.MainContent,
                v0.b_2(B1.q_2(27, mainSlot as v0.b_2, stateV), true, -570781649),
            )
            val mainMeasured = mainPlaceables.map { (it as X0.K_2).z(x1.a_2.a(constraints, 0, 0, 0, mainHeight, 7)) }
            // The scope gets the full cMaxW by cMaxH size, plus an F1_2 carrying every measured
            // list and the computed heights and offsets.
            X0.N_2.E(
                l0,
                cMaxW,
                cMaxH,
                F1_2(
                    mainMeasured,
                    topBarMeasured,
                    snackbarMeasured,
                    bottomBarMeasured,
                    fabMeasured,
                    topBarHeight,
                    cMaxH,
                    snackbarOffset,
                    bottomBarHeight,
                    fabOffsets,
                    fabBorderH,
                ),
            )
        }
        else -> {
            // param_1 = Composer, param_2 = changed.
            val composer = p1 as Composer
            // When the low two bits of changed equal 2 and C() is true, S() is called and the body
            // is skipped. Otherwise the whole summary runs.
            if (((p2 as Number).toInt() and 3) == 2 && (composer as n0.o_2).C()) {
                composer.S()
            } else {
                (topBarSlot as n0.Z_2).value = Unit
                val scope = snackbarSlot as D1.h_2
                // scope.b is saved before j() so it can be compared after all three labels are
                // emitted.
                val previousHelpersHash = scope.b
                scope.j()
                val composerImpl = composer as n0.o_2
                composerImpl.Y(834604280)
                val refsScope = scope.h().b as D1.h_2
                // Three references are taken in order: info, title, value. The constraint lambdas
                // below build value's from titleRef and info's from valueRef.
                val infoRef = refsScope.g()
                val titleRef = refsScope.g()
                val valueRef = refsScope.g()
                val modifier = A0.q_2.a
                composerImpl.Y(1849434622)
                val empty = n0.k_2.a
                // M() is compared with the sentinel n0.k_2.a, and only on that match is
                // ConstraintLambda.titleConstrain stored with j0. Nothing else triggers a rebuild,
                // so it stays cached once set.
                var titleConstrain = composerImpl.M()
                if (titleConstrain === empty) {
                    titleConstrain = ConstraintLambda.titleConstrain
                    composerImpl.j0(titleConstrain)
                }
                composerImpl.p(false)
                val titleModifier = D1.h_2.b(modifier, titleRef, titleConstrain as Function1<*, *>)
                val points = insets as VLoyaltyPointsSummary
                // The title text falls back to "Your Current Points" when the label or its text is
                // null. The label's style is passed with hyperlinkStyle cleared.
                ThemedLabels.ThemedTextContent(
                    titleModifier, null, 0, 0, null,
                    points.pointsTitleLabel?.text ?: "Your Current Points",
                    points.pointsTitleLabel?.copy(hyperlinkStyle = null),
                    null, null, null, null, 0, null, false, null, null, composerImpl, 0, 0, 65438,
                )
                // The points balance, linked to the loyalty dashboard when the title label configures it.
                val builder = k1.c_2()
                // Only the first link of type LoyaltyLion counts. Any other link types leave the
                // balance as plain text.
                val loyaltyLink = points.pointsTitleLabel?.hyperlinkStyle?.links?.firstOrNull {
                    it.link?.type == LinkConfigType.LoyaltyLion
                }
                if (loyaltyLink != null) {
                    val linkText = alignment.toString()
                    val url = "https://api.loyalty-app.example/loyalty-lion/dashboard"
                    // The range starts at builder.a.length and is added to both builder.b and
                    // builder.c. After that, linkText is appended and d() is called.
                    val range = k1.b_2(k1.E_2(url), builder.a.length, 0, url, 4)
                    builder.b.add(range)
                    builder.c.add(range)
                    builder.b.size
                    builder.b(linkText)
                    builder.d()
                } else {
                    // Without a link, alignment (the points balance in this mode) is appended as
                    // plain text, so 1250 becomes "1250".
                    builder.b(alignment.toString())
                }
                val annotated = builder.h()
                composerImpl.Y(5004770)
                val titleRefChanged = composerImpl.g(titleRef)
                var valueConstrain = composerImpl.M()
                // The value constraint is rebuilt when g reports titleRef changed or nothing is
                // cached, because ConstrainBlock captures titleRef.
                if (titleRefChanged || valueConstrain === empty) {
                    valueConstrain = ConstrainBlock(titleRef, 11)
                    composerImpl.j0(valueConstrain)
                }
                composerImpl.p(false)
                val constrainedMod2 = D1.h_2.b(modifier, valueRef, valueConstrain as Function1<*, *>)
                composerImpl.Y(-1633490746)
                val annotatedChanged = composerImpl.g(annotated)
                val linkHandler = layoutState as LinkHandler
                // The click lambda is rebuilt when either the annotated text or the link handler
                // changed, so it holds the current pair.
                val clickChanged = annotatedChanged or composerImpl.g(linkHandler)
                var onClick = composerImpl.M()
                if (clickChanged || onClick === empty) {
                    onClick = LinkClickLambda(28, annotated, linkHandler)
                    composerImpl.j0(onClick)
                }
                composerImpl.p(false)
                // onClick is attached to the value's constrained modifier, and the balance label
                // receives the annotated text.
                val clickableModifier =
                    androidx.compose.foundation.a_2.e(constrainedMod2, false, null, onClick as Function0<*>, 7)
                ThemedLabels.LabelBox(
                    clickableModifier, null, 0, 0, annotated,
                    points.pointsValueLabel?.copy(hyperlinkStyle = null),
                    null, null, composerImpl, 0, 65438,
                )
                composerImpl.Y(5004770)
                val valueRefChanged = composerImpl.g(valueRef)
                var infoConstrain = composerImpl.M()
                // The info constraint follows the same caching as the value constraint, but is
                // keyed on valueRef and built from it.
                if (valueRefChanged || infoConstrain === empty) {
                    infoConstrain = ConstrainBlock(valueRef, 12)
                    composerImpl.j0(infoConstrain)
                }
                composerImpl.p(false)
                val constrainedMod3 = D1.h_2.b(modifier, infoRef, infoConstrain as Function1<*, *>)
                val loyaltyRewardRateSummary = bottomBarSlot as LoyaltyRewardRateSummary?
                // Fills the label's "%@" placeholders with the points and the amount to spend.
                val currencyExp = loyaltyRewardRateSummary?.let { summary ->
                    val userLocale = mainSlot as Locale?
                    userLocale?.let {
                        // Formatting needs a summary, a locale and an info pattern. If any of them
                        // is null, the elvis below falls back to "10 points per £1 spent".
                        points.pointsInfoLabel?.text?.let { pattern ->
                            val digits = Regex("%@").b(pattern)
                            // The format uses the locale's conventions with summary.currencyCode
                            // as the currency. minimumFractionDigits 0 lets whole amounts drop
                            // decimals, so 5 in GBP under a UK locale prints "£5".
                            // Currency.getInstance throws IllegalArgumentException for an unknown
                            // code.
                            val format = (NumberFormat.getCurrencyInstance(userLocale) as DecimalFormat).apply {
                                currency = Currency.getInstance(summary.currencyCode)
                                minimumFractionDigits = 0
                            }
                            var formattedPoints = pattern
                            // The value of Lp.w_2.f(digits) gates substitution. Above 0,
                            // numberOfPoints is applied through A_2.o. Above 1, A_2.o is applied
                            // again with the formatted amountToSpend.
                            if (Lp.w_2.f(digits) > 0) {
                                formattedPoints = kotlin.text.A_2.o(formattedPoints, "%@", summary.numberOfPoints.toString())
                                if (Lp.w_2.f(digits) > 1) {
                                    val formattedAmount = summary.amountToSpend
                                    val formattedAmountStr = format.format(Integer.valueOf(formattedAmount))
                                    formattedPoints = kotlin.text.A_2.o(formattedPoints, "%@", formattedAmountStr)
                                }
                            }
                            formattedPoints
                        }
                    }
                } ?: "10 points per £1 spent"
                ThemedLabels.ThemedTextContent(
                    constrainedMod3, null, 0, 0, null,
                    currencyExp,
                    points.pointsInfoLabel?.copy(hyperlinkStyle = null),
                    null, null, null, null, 0, null, false, null, null, composerImpl, 0, 0, 65438,
                )
                // This is the fifth p(false), matching the five Y calls made in this body.
                composerImpl.p(false)
                // onFabClick runs through n0.b_2.i only when scope.b differs from the value saved
                // before j().
                if (scope.b != previousHelpersHash) {
                    n0.b_2.i(fabSlot as Function0<*>, composerImpl)
                }
            }
            Unit
        }
    }
}
