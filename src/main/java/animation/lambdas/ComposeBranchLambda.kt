/*
 * Runs one of four unrelated three-argument bodies, chosen by caseIndex. Each body casts p1 to a
 * scope or modifier, p2 to a Composer and p3 to an integer flag word, and casts the four captures
 * to the types that body needs. Every body uses the same pattern: it combines boolean checks made
 * through ComposerImpl, reads a value with M, and builds a new object and passes it to j0 only
 * when a check is true or M returned the sentinel n0.k_2.a. Branch 1 returns a Modifier, and every
 * other branch ends at the shared Unit return. A capture of the wrong type makes the cast throw
 * ClassCastException.
 */
package animation.lambdas

import I.J0_2

import Z.t0_2

import a1.B0_2
import a1.o0_2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import actions.ClickLambda
import app.store.locations.DispatchingLambda
import content.SelectionCallback
import app.compose.lambda.ViewStateLambda
import effects.ScrollCallback
import k0.D2_2
import k0.R2_2
import k0.U2_2
import k0.W2_2
import k0.X2_2
import k0.c1_2
import kotlin.jvm.internal.Lambda
import n0.ComposerImpl
import p1.p_2
import p1.x_2

/**
 * Several composable lambda bodies merged into one class; [caseIndex] selects the body to run.
 */
class ComposeBranchLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val caseIndex: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // caseIndex is fixed at construction, and any value other than 0, 1 or 2, negative ones
        // included, runs the final else body.
        when (caseIndex) {
            0 -> {
                // The scope is cast again to AnimatedVisibilityScopeImpl further down, so another
                // AnimatedVisibilityScope implementation fails there.
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // The bits in mask 6 are filled in only when both are clear. For changed = 0, bit
                // 8 is clear, so g(scope) decides and changed becomes 4 if it returns true or 2 if
                // not. For changed = 8, i(scope) decides instead.
                if (changed and 6 == 0) {
                    changed = changed or if (if (changed and 8 == 0) (composer as ComposerImpl).g(scope) else (composer as ComposerImpl).i(scope)) 4 else 2
                }
                val composerImpl = composer as ComposerImpl

                // P receives the lowest bit and whether changed masked with 19 differs from 18.
                // For changed = 4 the masked value is 0, so true is passed. For changed = 22 the
                // masked value is 18, so false is passed.
                if (composerImpl.P(changed and 1, changed and 19 != 18)) {
                    val overlay = firstCapture as y0.q_2
                    // Using or rather than || means all three checks run in this order on every
                    // pass. invalid is true if any one of them returns true.
                    var invalid = composerImpl.g(overlay)
                    val navView = secondCapture
                    invalid = invalid or composerImpl.i(navView)
                    val themeAnim = thirdCapture as v_2
                    invalid = invalid or composerImpl.i(themeAnim)
                    var overlayLambda = composerImpl.M()
                    val empty = n0.k_2.a
                    // ScrollCallback is rebuilt only when a capture check reported true or M
                    // returned the sentinel; otherwise the instance returned by M is reused.
                    if (invalid || overlayLambda === empty) {
                        overlayLambda = ScrollCallback(overlay, navView, themeAnim, 4)
                        composerImpl.j0(overlayLambda)
                    }
                    n0.b_2.d(scope, overlayLambda as Function1<Any?, Any?>, composerImpl)

                    themeAnim.d.l(navView, (scope as AnimatedVisibilityScopeImpl).a)

                    // This lambda depends on no capture, so it is created only when M returns the
                    // sentinel and is reused on later passes.
                    var contentLambda = composerImpl.M()
                    if (contentLambda === empty) {
                        contentLambda = o_2()
                        composerImpl.j0(contentLambda)
                    }
                    (fourthCapture as v0.b_2).invoke(contentLambda as o_2, navView, composerImpl, 0)
                } else {
                    // Reached when P returns false, so none of the overlay, themeAnim or content
                    // calls above run on this pass.
                    composerImpl.S()
                }
            }
            // This branch never tests the flag word; p3 is converted only so that its cast
            // happens, and the body always runs.
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val composerImpl = composer as ComposerImpl

                // Each Y here is paired with a later p(false): this outer Y with the one just
                // before return, and each inner Y with the p(false) that ends its own path.
                composerImpl.Y(-84507373)
                val keyboardVisible = composerImpl.k(o0_2.w) as Boolean
                val cachedKeyboard = composerImpl.h(keyboardVisible)
                var innerChanged = composerImpl.M()
                val empty = n0.k_2.a
                // The b0.l wrapper is rebuilt from the current keyboardVisible only when
                // h(keyboardVisible) returns true or M returned the sentinel.
                if (cachedKeyboard || innerChanged === empty) {
                    innerChanged = b0.l(keyboardVisible)
                    composerImpl.j0(innerChanged)
                }
                val lambdaState = innerChanged as b0.l

                // pseudoEnabled is false only for an H0.Q_2 whose a equals 16L; any other H0.m
                // leaves it true.
                val fileNameMatcher = firstCapture as H0.m
                // 16L marks the unspecified solid value, for which nothing is drawn
                val pseudoEnabled = !(fileNameMatcher is H0.Q_2 && fileNameMatcher.a == 16L)

                // The value held in the c state of the B0_2 found through o0_2.t must be a
                // Boolean, or this cast throws.
                val enabled = (composerImpl.k(o0_2.t) as B0_2).c.getValue() as Boolean
                val contentState = secondCapture as Z.e0_2
                val viewState = thirdCapture as x_2

                val result: Modifier
                // All four conditions must hold for the drawing path. If any one fails, the result
                // is A0.q_2.a and the incoming modifier is not part of it.
                if (enabled && contentState.b() && k1.L_2.b(viewState.b) && pseudoEnabled) {
                    composerImpl.Y(808460990)
                    val nativeView = k1.L_2(viewState.b)

                    val textureLambda = lambdaState
                    var textureChanged = composerImpl.i(textureLambda)
                    var textureLambdaStored = composerImpl.M()
                    if (textureChanged || textureLambdaStored === empty) {
                        textureLambdaStored = t0_2(textureLambda, null)
                        composerImpl.j0(textureLambdaStored)
                    }
                    val textureFactory = textureLambdaStored as Function2<Any?, Any?, Any?>
                    val surfaceView = viewState.a

                    n0.b_2.h(surfaceView, nativeView, textureFactory, composerImpl)

                    val callback = fourthCapture as p_2
                    // textureChanged is recomputed from scratch. A true result from any of the
                    // five checks, on the texture lambda, callback, view state, content state or
                    // matcher, rebuilds the ViewStateLambda.
                    textureChanged = composerImpl.i(textureLambda)
                    textureChanged = textureChanged or composerImpl.i(callback)
                    textureChanged = textureChanged or composerImpl.g(viewState)
                    textureChanged = textureChanged or composerImpl.i(contentState)
                    val predicate = composerImpl.g(fileNameMatcher)
                    textureChanged = predicate or textureChanged

                    var modifierLambda = composerImpl.M()
                    if (textureChanged || modifierLambda === empty) {
                        // The captures are cast again here instead of reusing callback, viewState
                        // and fileNameMatcher, but they are the same objects.
                        val drawLambda = ViewStateLambda(textureLambda, fourthCapture as p_2, thirdCapture as x_2, contentState, firstCapture as H0.m, 3)
                        composerImpl.j0(drawLambda)
                        modifierLambda = drawLambda
                    }
                    result = androidx.compose.ui.draw.a_2.c(modifier, modifierLambda as Function1<Any?, Any?>)
                    composerImpl.p(false)
                } else {
                    composerImpl.Y(810474750)
                    composerImpl.p(false)
                    result = A0.q_2.a
                }
                // Matches the outer Y(-84507373) on both paths before the Modifier is returned.
                composerImpl.p(false)
                return result
            }
            2 -> {
                val visible = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if (changed and 6 == 0) {
                    changed = changed or if ((composer as ComposerImpl).i(visible)) 4 else 2
                }
                // The body is skipped only when changed masked with 19 is exactly 18 and C returns
                // true. For changed = 2 the masked value is 2, so the body runs whatever C
                // returns.
                if (changed and 19 == 18 && (composer as ComposerImpl).C()) {
                    composer.S()
                } else {
                    val currentState = secondCapture as R2_2
                    val targetState = firstCapture as R2_2
                    // isVisible uses equals on the two R2_2 captures, so two distinct but equal
                    // instances also count as visible.
                    val isVisible = targetState == currentState
                    var exitDuration = 75
                    val enterDuration = if (isVisible) 150 else 75
                    // Exit lasts 75 only when visible and the list from z1.a_2.a has a size other
                    // than 1; otherwise it is 0. Visible with three items gives enter 150 and exit
                    // 75, visible with one item gives 150 and 0, and not visible gives 75 and 0.
                    if (!isVisible || z1.a_2.a(thirdCapture as ArrayList<*>).size == 1) {
                        exitDuration = 0
                    }
                    val easing = I.B_2.d
                    val scaleTransition = J0_2(enterDuration, exitDuration, easing)

                    val composerImpl = composer as ComposerImpl
                    val stateHolder = targetState
                    val callback = fourthCapture as c1_2
                    var scaleChanged = composerImpl.g(stateHolder)
                    scaleChanged = scaleChanged or composerImpl.i(callback)
                    var scaleLambda = composerImpl.M()
                    val empty = n0.k_2.a
                    if (scaleChanged || scaleLambda === empty) {
                        scaleLambda = DispatchingLambda(16, stateHolder, callback)
                        composerImpl.j0(scaleLambda)
                    }
                    val onFinished = scaleLambda as Function0<Any?>

                    var scaleAnim = composerImpl.M()
                    // Starts at 1f when not visible and 0f when visible. Because it is created
                    // only when M returns the sentinel, a later change in isVisible does not
                    // replace it. Its c becomes opacityState, the fourth float passed to a_2.b.
                    if (scaleAnim === empty) {
                        scaleAnim = I.f_2.a(if (!isVisible) 1f else 0f)
                        composerImpl.j0(scaleAnim)
                    }
                    val scaleAnimImpl = scaleAnim as I.e_2
                    scaleChanged = composerImpl.i(scaleAnimImpl)
                    scaleChanged = scaleChanged or composerImpl.h(isVisible)
                    scaleChanged = scaleChanged or composerImpl.i(scaleTransition)
                    val scaleChangedFlag = composerImpl.g(onFinished)

                    var scaleEffect = composerImpl.M()
                    // W2_2 is rebuilt when any of the animation, isVisible, transition or
                    // onFinished checks returns true.
                    if (scaleChanged or scaleChangedFlag || scaleEffect === empty) {
                        scaleEffect = W2_2(scaleAnimImpl, isVisible, scaleTransition, onFinished, null)
                        composerImpl.j0(scaleEffect)
                    }
                    n0.b_2.f(composerImpl, isVisible, scaleEffect as Function2<Any?, Any?, Any?>)
                    val opacityState = scaleAnimImpl.c

                    // Same durations as the first transition, but with the easing I.B_2.a instead
                    // of I.B_2.d.
                    val alphaTransition = J0_2(enterDuration, exitDuration, I.B_2.a)

                    var scaleValue = composerImpl.M()
                    if (scaleValue === empty) {
                        // Starts at 0.8f when visible and 1f when not, and is also created only
                        // once. Its value fills both the second and third float arguments below.
                        scaleValue = I.f_2.a(if (isVisible) 0.8f else 1f)
                        composerImpl.j0(scaleValue)
                    }
                    val scaleValueImpl = scaleValue as I.e_2

                    scaleChanged = composerImpl.i(scaleValueImpl)
                    scaleChanged = scaleChanged or composerImpl.h(isVisible)
                    scaleChanged = scaleChanged or composerImpl.i(alphaTransition)

                    var alphaEffectStored = composerImpl.M()
                    if (scaleChanged || alphaEffectStored === empty) {
                        alphaEffectStored = X2_2(scaleValueImpl, isVisible, alphaTransition, null)
                        composerImpl.j0(alphaEffectStored)
                    }
                    n0.b_2.f(composerImpl, isVisible, alphaEffectStored as Function2<Any?, Any?, Any?>)
                    val scaleState = scaleValueImpl.c

                    // Both animated values are read at this point, so each pass uses their current
                    // values.
                    val graphicsEffect = androidx.compose.ui.graphics.a_2.b(
                        A0.q_2.a,
                        (scaleState.b.getValue() as Number).toFloat(),
                        (scaleState.b.getValue() as Number).toFloat(),
                        (opacityState.b.getValue() as Number).toFloat(),
                        0f, 0f, null, false, 131064,
                    )

                    val disposeChanged = composerImpl.g(targetState)
                    var disposeEffectStored = composerImpl.M()
                    // U2_2 is rebuilt only when the check on targetState returns true.
                    if (disposeChanged || disposeEffectStored === empty) {
                        disposeEffectStored = U2_2(targetState, 0)
                        composerImpl.j0(disposeEffectStored)
                    }
                    val semanticsModifier = h1.l.a(graphicsEffect, false, disposeEffectStored as Function1<Any?, Any?>)

                    val cachedFlag = P.r_2.d(A0.d_2.a, false)
                    val pendingPropsComposer = composerImpl.P
                    val measurePolicy = composerImpl.m()
                    val measuredModifier = A0.a_2.c(composerImpl, semanticsModifier)

                    val nodeFactory = Z0.j_2.b
                    composerImpl.c0()
                    // When O is true, l receives the node factory; otherwise m0 is called. The
                    // three A calls that follow then pass the flag, the measure value and the
                    // modifier.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.m0()
                    }
                    n0.b_2.A(composerImpl, cachedFlag, Z0.j_2.f)
                    n0.b_2.A(composerImpl, measurePolicy, Z0.j_2.e)

                    val disposeAction = Z0.j_2.g
                    // v runs when O is true or M returns something other than the P value read
                    // before c0.
                    if (composerImpl.O || composerImpl.M() != pendingPropsComposer) {
                        A2.a_2.v(pendingPropsComposer, composerImpl, pendingPropsComposer, disposeAction)
                    }
                    n0.b_2.A(composerImpl, measuredModifier, Z0.j_2.d)
                    // The content receives only the bits of changed in mask 14. For example, 6
                    // passes 6 and 20 passes 4.
                    visible.invoke(composerImpl, changed and 14)
                    composerImpl.p(true)
                }
            }
            else -> {
                // p1 is cast but not used further in this body.
                val scope = p1 as P.B0_2
                val composer = p2 as Composer

                // Skipped when the flag word masked with 81 equals 16 and C returns true. Both 16
                // and 20 mask to 16, while 17 masks to 17, so the body runs.
                if ((p3 as Number).toInt() and 81 == 16 && (composer as ComposerImpl).C()) {
                    composer.S()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Y(-338925744)
                    val inputState = firstCapture as I.a_2
                    val preferred = composerImpl.g(inputState)

                    var contentColor = composerImpl.M()
                    val containerColor = secondCapture as n0.Z_2
                    // Only the check on inputState can rebuild ClickLambda. A change in either
                    // n0.Z_2 capture alone keeps the earlier instance.
                    if (preferred || contentColor === n0.k_2.a) {
                        contentColor = ClickLambda(inputState, containerColor, thirdCapture as n0.Z_2, 26)
                        composerImpl.j0(contentColor)
                    }
                    val onClick = contentColor as Function0<Any?>
                    composerImpl.p(false)

                    // The k0.B_2 holding the selection callback and containerColor is built anew
                    // on every pass; no check gates it.
                    val content = v0.c_2.d(
                        -2081511356,
                        k0.B_2(7, fourthCapture as SelectionCallback, containerColor),
                        composerImpl,
                    )
                    // onClick and content are passed with fixed values for the remaining
                    // arguments.
                    D2_2.i(
                        onClick,
                        null,
                        false,
                        null,
                        content,
                        composerImpl,
                        196608,
                        30,
                    )
                }
            }
        }
        // Branches 0 and 2 and the default body all end here, while branch 1 has already returned
        // its Modifier.
        return Unit
    }
}
