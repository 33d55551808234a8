/*
 * One callback body switches on mode, and the eight constructor slots are read as different types
 * in each mode. Mode 0 derives a per-key float offset for a scope whose value is pending and
 * combines it with three callback results. Mode 1 scales and centres a drawable onto a canvas
 * through a Matrix, resets its settings, and draws it, holding a semaphore only when one setting
 * is enabled. Mode 2 places two placeables and moves the second one back when it would pass the
 * limits held in four states. Any other mode, which the secondary constructor always selects,
 * parses typed digits as a date and reports an error text and epoch millis.
 */
package app.ui.screen

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

// Several lambdas share this class; [mode] selects which one runs.
class PlacementBlock(
    val capture: Any?,
    val matrixOrState: Any?,
    val callback: Any?,
    val lambdaOrState: Any?,
    val locale: Any?,
    val pendingState: Any?,
    val flagState: n0.Z_2,
    val mode: Int
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(
        capture: l0.t_2,
        flagState: n0.Z_2,
        callback: Function1<*, *>,
        matrixOrState: l0.q_2,
        lambdaOrState: app.ui5.Y_2,
        locale: Locale,
        pendingState: n0.Z_2
    ) : this(capture, matrixOrState, callback, lambdaOrState, locale, pendingState, flagState, 3)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val scope = p1 as H.p_2
                val pending = (pendingState as n0.W0_2).value as List<*>
                // An offset is computed only when the scope's a() value is in the pending list;
                // otherwise the result is built from the two default .a constants.
                if (pending.contains((scope as H.v_2).a())) {
                    val navKey = (scope.a() as U3.m).f
                    val order = capture as MutableMap<String, Float>
                    val existing = order[navKey]
                    // A key seen for the first time is seeded with 0, so the next neighbour has a
                    // base to count from.
                    val base = existing ?: run {
                        order[(scope.a() as U3.m).f] = 0.0f
                        0.0f
                    }
                    // When c() and a() share a key, the offset stays at base. Otherwise it is one
                    // below base if either flag is true and one above if both are false, and it is
                    // stored under c()'s key. Example: base 2 under key A with c() keyed B and
                    // both flags false stores 3 under B.
                    val offset = if ((scope.c() as U3.m).f == (scope.a() as U3.m).f) {
                        base
                    } else if ((matrixOrState as V3.i_2).c.value as Boolean || flagState.value as Boolean) {
                        base - 1.0f
                    } else {
                        base + 1.0f
                    }
                    order[(scope.c() as U3.m).f] = offset
                    // The same scope is passed to all three callbacks, and their results are
                    // combined with the offset into the returned value.
                    H.I_2(
                        (callback as Function1<Any?, Any?>).invoke(scope) as H.U_2,
                        (lambdaOrState as Function1<Any?, Any?>).invoke(scope) as H.W_2,
                        offset,
                        (locale as Function1<Any?, Any?>).invoke(scope) as H.j0_2
                    )
                } else {
                    androidx.compose.animation.a_2.d(H.U_2.a, H.W_2.a)
                }
            }
            1 -> {
                val draw = p1 as J0.e_2
                val canvasSize = draw.a0().n()
                val bitmap = capture as Rect
                val bitmapSize = x4.s.i(bitmap.width(), bitmap.height())
                val canvasPot = S7.f_2.n(wo.c_2.b(G0.e_2.d(draw.d())), wo.c_2.b(G0.e_2.b(draw.d())))
                val targetSize = X0.h0.d(bitmapSize, draw.d())
                // Two values packed into one Long: high 32 bits first, low 32 bits second.
                val widthFraction = (targetSize.toRawBits().toLong() shl 32) or (targetSize.toRawBits().toLong() and 0xFFFFFFFFL)
                // Both halves of the packed long are filled from the same raw bits, so the
                // horizontal and vertical scales read back here are equal.
                val scaleXBits = (widthFraction shr 32).toInt()
                // Each scaled dimension is a bitmap dimension times the scale, truncated by toInt.
                // Example: 200 at scale 0.5 gives 100.
                val scaledWidth = (Float.fromBits(scaleXBits) * G0.e_2.d(bitmapSize)).toInt()
                val scaleYBits = (widthFraction and 0xFFFFFFFFL).toInt()
                val targetPot = S7.f_2.n(scaledWidth, (Float.fromBits(scaleYBits) * G0.e_2.b(bitmapSize)).toInt())
                val direction = draw.layoutDirection
                // Half the difference between the canvas and the scaled sizes centres the image on
                // each axis. The sizes are read from the high and low 32 bits of the packed pairs.
                // Example: a canvas 300 wide and a target 100 wide give 100.
                val xDelta = ((canvasPot shr 32).toInt() - (targetPot shr 32).toInt()) / 2.0f
                val yDelta = ((canvasPot and 0xFFFFFFFFL).toInt() - (targetPot and 0xFFFFFFFFL).toInt()) / 2.0f
                // xScale is zero for either layout direction, so xOffset equals xDelta and yOffset
                // equals yDelta.
                val xScale = if (direction == x1.m.Ltr) 0.0f else -1 * 0.0f
                val yScale = 1f
                val xOffset = (xScale + yScale) * xDelta
                val yOffset = (yScale + 0.0f) * yDelta
                // The rounded offsets are packed in the same high and low layout and unpacked into
                // the translate. Because preScale is applied after preTranslate, points are scaled
                // first and shifted second.
                val combinedOffset = (Math.round(xOffset).toLong() shl 32) or (Math.round(yOffset).toLong() and 0xFFFFFFFFL)
                val matrix = matrixOrState as Matrix
                matrix.reset()
                matrix.preTranslate((combinedOffset shr 32).toInt().toFloat(), (combinedOffset and 0xFFFFFFFFL).toInt().toFloat())
                matrix.preScale(Float.fromBits(scaleXBits), Float.fromBits(scaleYBits))
                val drawable = callback as a5.u_2
                // c() runs only when MergePathsApi19 was actually present in the set and
                // drawable.a is set.
                val removed = drawable.l.a.remove(a5.v_2.MergePathsApi19)
                if (drawable.a != null && removed) {
                    drawable.c()
                }
                drawable.e = false
                drawable.v = a5.E_2.AUTOMATIC
                drawable.e()
                drawable.M = a5.a_2.AUTOMATIC
                drawable.n(lambdaOrState as a5.i_2)
                if (drawable.j != null) {
                    drawable.j = null
                    drawable.invalidateSelf()
                }
                if (flagState.value != null) {
                    throw ClassCastException()
                }
                if (drawable.r) {
                    drawable.r = false
                    val layer = drawable.o
                    if (layer != null) {
                        layer.q(false)
                    }
                }
                drawable.s = false
                drawable.t = true
                drawable.m = false
                if (!drawable.n) {
                    drawable.n = true
                    val layer = drawable.o
                    if (layer != null) {
                        layer.L = true
                    }
                    drawable.invalidateSelf()
                }
                if (drawable.u) {
                    drawable.u = false
                    drawable.invalidateSelf()
                }
                // Each name in a5.u_2.R is looked up through drawable.a.d, and the first non-null
                // hit is kept.
                val glyphPlaceholder: g5.h_2? = kotlin.run {
                    for (candidate in a5.u_2.R) {
                        val found = drawable.a.d(candidate as String)
                        if (found != null) return@run found
                    }
                    null
                }
                // The value passed to drawable.u comes from pendingState's function when
                // drawable.b(context) is true or no hit was found; otherwise it comes from the
                // hit's b field.
                if (drawable.b(locale as Context) || glyphPlaceholder == null) {
                    drawable.u(((pendingState as Function0<*>).invoke() as Number).toFloat())
                } else {
                    drawable.u(glyphPlaceholder.b)
                }
                drawable.setBounds(0, 0, bitmap.width(), bitmap.height())
                val composeCanvas = H0.c_2.a(canvasSize)
                val fontAsset = drawable.o
                val textDelegate = drawable.a
                // Nothing is drawn, and Unit is returned, when either drawable.o or drawable.a is
                // null.
                if (fontAsset == null || textDelegate == null) return Unit
                val scaleTextToBounds = drawable.M ?: a5.a_2.AUTOMATIC
                val forceWork = scaleTextToBounds == a5.a_2.ENABLED
                val semaphore = drawable.N
                val executor = a5.u_2.S
                val freshen = drawable.O
                val callbacks = drawable.b
                try {
                    // The semaphore is acquired only when M resolves to ENABLED. The finally block
                    // releases it under the same condition and schedules freshen on the executor
                    // when fontAsset.K differs from callbacks.a().
                    if (forceWork) {
                        semaphore.acquire()
                        if (drawable.v()) {
                            drawable.u(callbacks.a())
                        }
                    }
                    // Both branches draw the same way: when w is set, the canvas is saved,
                    // concatenated with matrix and restored around l(); otherwise matrix and p go
                    // to fontAsset.g. Only this branch catches throwables raised while drawing.
                    if (drawable.e) {
                        try {
                            val currentMatrix = drawable.p
                            if (drawable.w) {
                                composeCanvas.save()
                                composeCanvas.concat(matrix)
                                drawable.l(composeCanvas, fontAsset)
                                composeCanvas.restore()
                            } else {
                                fontAsset.g(composeCanvas, matrix, currentMatrix, null)
                            }
                        } catch (de: Throwable) {
                            n5.c_2.a.javaClass
                        }
                    } else {
                        val currentMatrix = drawable.p
                        if (drawable.w) {
                            composeCanvas.save()
                            composeCanvas.concat(matrix)
                            drawable.l(composeCanvas, fontAsset)
                            composeCanvas.restore()
                        } else {
                            fontAsset.g(composeCanvas, matrix, currentMatrix, null)
                        }
                    }
                    // L is cleared only after drawing returns normally; an InterruptedException
                    // skips this step.
                    drawable.L = false
                } catch (ie: InterruptedException) {
                } finally {
                    if (forceWork) {
                        semaphore.release()
                        if (fontAsset.K != callbacks.a()) {
                            executor.execute(freshen)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val layoutScope = p1 as X0.a0_2
                val measurable = capture as X0.b0_2
                val density = matrixOrState as X0.N_2
                // The row counts as narrow when measurable.a is at most the density-converted
                // threshold. A narrow row uses k0.r_2.d for both nudges.
                val narrow = measurable.a <= density.j0(m0.a_2.b)
                val horizontalNudge = if (narrow) k0.r_2.d else k0.r_2.b
                val verticalNudge = if (narrow) k0.r_2.d else k0.r_2.c
                val bubblePlaceable = callback as X0.b0_2
                // bubblePlaceable is placed at the origin, and measurable is then positioned
                // relative to it.
                X0.a0_2.f(layoutScope, bubblePlaceable, 0, 0)
                // preferredX sets measurable's left edge at bubblePlaceable.a minus the horizontal
                // nudge. baseY is the vertical nudge minus measurable's own b.
                val preferredX = bubblePlaceable.a - density.j0(horizontalNudge)
                val baseY = density.j0(verticalNudge) + -measurable.b
                val overflowRight = (lambdaOrState as n0.W_2 as n0.d0_2).w() + baseY
                val rightEdge = (locale as n0.W_2 as n0.d0_2).w() + preferredX + measurable.a
                // availableRight and overflowAbove turn negative when the placement passes the
                // limits read from pendingState and flagState, and each negative amount is then
                // applied through wo.c_2.b. Example: availableRight = 100 − 112 = −12 makes x
                // equal to preferredX plus wo.c_2.b(−12).
                val availableRight = (pendingState as n0.W_2 as n0.d0_2).w() - rightEdge
                val overflowAbove = overflowRight - (flagState as n0.W_2 as n0.d0_2).w()
                X0.a0_2.f(
                    layoutScope,
                    measurable,
                    if (availableRight < 0.0f) preferredX + wo.c_2.b(availableRight) else preferredX,
                    if (overflowAbove < 0.0f) baseY - wo.c_2.b(overflowAbove) else baseY
                )
                Unit
            }
            else -> {
                val candidate = (p1 as p1.x_2).a
                val pattern = (capture as l0.t_2).c
                // Text longer than the pattern is ignored. Only all-digit text is stored in
                // pendingState and checked.
                if (candidate.b.length <= pattern.length) {
                    val text = candidate.b
                    val numeric = text.all { ca -> ca.isDigit() }
                    if (numeric) {
                        (pendingState as n0.Z_2).value = p1
                        val securityCode = text.trim().toString()
                        val expiredHandler = callback as Function1<Any?, Any?>
                        // Text shorter than the pattern clears the error and reports null.
                        if (securityCode.isEmpty() || securityCode.length < pattern.length) {
                            flagState.value = ""
                            expiredHandler.invoke(null)
                        } else {
                            (matrixOrState as l0.q_2 as l0.r_2).javaClass
                            // Parsing uses the pattern itself. A DateTimeParseException leaves
                            // expiryYM null, which selects the message built from viewModel.e and
                            // the upper-cased c.a.
                            val formatter = DateTimeFormatter.ofPattern(pattern)
                            var expiryYM: l0.p_2? = null
                            try {
                                val date = LocalDate.parse(securityCode, formatter)
                                // The year, month, day and the epoch millis of midnight in zone
                                // l0.r_2.d are stored; the epoch is the value reported later.
                                expiryYM = l0.p_2(
                                    date.year,
                                    date.month.value,
                                    date.dayOfMonth,
                                    date.atTime(LocalTime.MIDNIGHT).atZone(l0.r_2.d).toInstant().toEpochMilli()
                                )
                            } catch (e: DateTimeParseException) {
                            }
                            val viewModel = lambdaOrState as app.ui5.Y_2
                            val result: l0.p_2? = expiryYM
                            val errorText: String = if (result == null) {
                                String.format(
                                    viewModel.e,
                                    *arrayOf(viewModel.c.a.uppercase(Locale.ROOT))
                                )
                            } else {
                                val year = result.a
                                val horizon = viewModel.a
                                // A year inside viewModel.a gets an empty error when now.a(epoch)
                                // is true, and otherwise a viewModel.g message with the formatted
                                // date. A year outside the range gets viewModel.f with both range
                                // ends passed through D_2.a.
                                if (year in horizon) {
                                    val now = viewModel.b
                                    now.javaClass
                                    if (now.a(result.d)) ""
                                    else String.format(
                                        viewModel.g,
                                        *arrayOf(viewModel.d.a(result.d, locale as Locale, false))
                                    )
                                } else {
                                    String.format(
                                        viewModel.f,
                                        *arrayOf(app.ui5.D_2.a(horizon.first), app.ui5.D_2.a(horizon.last))
                                    )
                                }
                            }
                            flagState.value = errorText
                            // The epoch is reported only when the error text is empty and parsing
                            // succeeded; in every other case null is reported.
                            val epoch = if ((flagState.value as CharSequence).length == 0 && result != null) result.d else null
                            expiredHandler.invoke(epoch)
                        }
                    }
                }
                Unit
            }
        }
    }
}
