/*
 * Builds and attaches a consent layout for one of several presentation kinds when the lambda runs.
 * The first run for a given holder (arg1) builds a customization object from colours, corner
 * sizes, fonts and ids, creates an mc.s from it and caches it in that holder's b field. Later runs
 * reuse the cached instance. Each run then derives view data from the cached state and, if it
 * holds a view state, styles the container by the kind of arg4, clears it and adds the newly built
 * content view.
 */
package app.compose.lambda

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import app.consent5.W_2

/**
 * No-argument lambdas merged into one class; [slot] selects the body that runs.
 */
class ConsentLayoutLambda(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val arg5: Any?,
    @JvmField val slot: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    /**
     * Runs the body chosen by slot: slots 0 and 1 throw, and every other value runs the layout
     * body below, which returns Unit.
     */
    override fun invoke(): Any? = when (slot) {
        // Slots 0 and 1 were library code (Compose UI's popup layout, Material3's date picker state),
        // merged in by the minifier; they are in ConsentLayoutLambdaLibraryCopies.kt.
        0, 1 -> throw IllegalArgumentException("slot $slot")

        else -> {
            // layoutData.b works as a cache, so everything inside the run block, including the
            // writes to dd.c_2, happens only while it is still null.
            val layoutData = arg1 as j9.i_2
            val stopEvent = app.consent5.J_2.e
            val permission = arg4 as Z5.i_2
            // This is true only when the kind equals the J_2.e instance, and it is passed to the
            // mc.s constructor.
            val isIdleSuspended = permission.equals(stopEvent)
            val noSettings = layoutData.b as mc.s? ?: run {
                val layoutId = arg5 as dd.d_2
                val uiState = layoutId.a
                val view = uiState.a.b.b.e as Nc.h_2?
                val labelId = layoutId.b
                // The shared dd.c_2 fields are overwritten only when a label is present; otherwise
                // they keep whatever an earlier run set.
                if (labelId != null) {
                    dd.c_2.a
                    val logger = Cc.b_2(labelId.b)
                    val analytics = mc.i_2(arg3 as W_2?)
                    dd.c_2.a = logger
                    dd.c_2.b = labelId.a
                    dd.c_2.c = analytics
                    dd.c_2.d = view
                }
                val cjmAlert = uiState.a.b.a
                val colorConfig = cjmAlert.c as Nc.q_2
                val shadedColor = colorConfig.a
                val surfaceBackground =
                    ud.f_2(
                        a.a_2.A(shadedColor.a),
                        a.a_2.A(shadedColor.b),
                        a.a_2.A(shadedColor.c),
                        a.a_2.A(shadedColor.d),
                        a.a_2.A(colorConfig.h),
                        a.a_2.A(colorConfig.i),
                        a.a_2.A(colorConfig.k),
                        a.a_2.A(colorConfig.j),
                        a.a_2.A(
                            run {
                                val hex = colorConfig.l
                                // A blank colour string yields "" with no alpha prefix.
                                if (hex.isBlank()) {
                                    ""
                                } else {
                                    // Two hex digits of alpha, put in front of the colour digits.
                                    var alpha = java.lang.Long.toHexString(Math.round(colorConfig.m * 255))
                                    // A one-digit result is padded, so 0.02 gives 5, then "5",
                                    // then "05", keeping the prefix two digits long.
                                    if (alpha.length == 1) {
                                        alpha = "0$alpha"
                                    }
                                    // A leading '#' is dropped, so alpha "80" with "#112233" gives
                                    // "80112233", with no '#'.
                                    if (hex[0] == '#') {
                                        StringBuilder(alpha).append(hex.substring(1)).toString()
                                    } else {
                                        alpha + hex
                                    }
                                }
                            },
                        ),
                        a.a_2.A(colorConfig.n)!!,
                    )
                val style = cjmAlert.d as Nc.s
                val baseSize = style.a
                // The four sizes step down by 2 from baseSize + 2; for example a base of 16 gives
                // 18, 16, 14 and 12.
                val corner =
                    ud.h_2(
                        baseSize + 2,
                        baseSize,
                        baseSize - 2,
                        baseSize - 4,
                    )
                val config = ud.j_2(corner)
                val toggleColors = colorConfig.g
                val fonts =
                    runCatching {
                        ud.n_2(
                            a.a_2.A(toggleColors.a as String?)!!,
                            a.a_2.A(toggleColors.b as String?)!!,
                            a.a_2.A(toggleColors.c as String?)!!,
                            a.a_2.A(toggleColors.d as String?)!!,
                            a.a_2.A(toggleColors.e as String?)!!,
                            a.a_2.A(toggleColors.f as String?)!!,
                        )
                    }.getOrNull()
                val ids =
                    ud.d_2(
                        ud.a_2.a(colorConfig.b),
                        ud.a_2.a(colorConfig.c),
                        ud.a_2.a(colorConfig.f),
                        ud.a_2.a(colorConfig.d),
                        ud.a_2.a(colorConfig.e),
                    )
                val uiCustomization =
                    ud.l(
                        surfaceBackground,
                        config,
                        fonts,
                        ids,
                        cjmAlert.b,
                    )
                val callback = k.C_2(layoutData, 2)
                mc.s(
                    arg2 as Context?,
                    uiCustomization,
                    isIdleSuspended,
                    callback,
                    uiState,
                )
            }.also { layoutData.b = it }

            // The remaining steps run on every invocation and read the cached instance, whether it
            // was just built or reused.
            val settingsState = noSettings.c
            val labels = settingsState.a.b
            val usercentricsLabelsV1 = labels.c
            val isFirstLayer = labels.b.d as L8.e_2?
            val fontSize = noSettings.f!!
            val firstLayer = noSettings.e.value as Boolean
            val webState = noSettings.j.value as mc.f_2?
            val ariaLabels = settingsState.a.b.b.e as Nc.h_2?
            val isConnecting = settingsState.b

            // previous is the data object that ld.e_2 later turns into the view added to the
            // container.
            val previous =
                ld.g_2(
                    permission,
                    usercentricsLabelsV1,
                    isConnecting,
                    isFirstLayer,
                    noSettings.a,
                    webState,
                    noSettings.b,
                    fontSize,
                    firstLayer,
                    ariaLabels,
                )

            val state = noSettings.h
            // Without a view state the run only refreshes the derived data and attaches nothing.
            if (state != null) {
                val contentView = state.a
                val data = state.b
                val cornerRadius = aa.a_2.p(contentView.e, data)
                val colors = contentView.a
                val isSheet = permission is app.consent5.J_2
                val container = state.c
                val defaultPrimaryElevation = colors.e
                // 80 is Android's Gravity.BOTTOM, the default when no other branch changes it.
                var gravity = 80

                if (isSheet) {
                    state.setTag(80)
                    val drawable = GradientDrawable()
                    // setCornerRadii takes x/y pairs in the order top-left, top-right,
                    // bottom-right, bottom-left, so only the top corners are rounded, which suits
                    // a panel anchored to the bottom.
                    val elevation = listOf(
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        0.0f, 0.0f,
                        0.0f, 0.0f,
                    ).toFloatArray()
                    drawable.setCornerRadii(elevation)
                    if (defaultPrimaryElevation != null) {
                        drawable.setColor(defaultPrimaryElevation)
                    }
                    container.background = drawable
                    // The width is MATCH_PARENT (-1), the height WRAP_CONTENT (-2), and the panel
                    // sits at the bottom with only a top margin.
                    val params = FrameLayout.LayoutParams(-1, -2, 80)
                    params.marginStart = 0
                    params.marginEnd = 0
                    params.topMargin = aa.a_2.q(24, data)
                    container.layoutParams = params
                } else if (permission is app.consent5.I_2) {
                    val drawable = GradientDrawable()
                    drawable.setCornerRadius(cornerRadius)
                    if (defaultPrimaryElevation != null) {
                        drawable.setColor(defaultPrimaryElevation)
                    }
                    container.background = drawable
                    val ordinal = permission.e.ordinal
                    // An ordinal of 0 keeps bottom gravity, 1 switches to Gravity.CENTER (17), and
                    // any other ordinal throws.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw NoWhenBranchMatchedException()
                        }
                        gravity = 17
                    }
                    state.setTag(gravity)
                    val position = FrameLayout.LayoutParams(-1, -2, gravity)
                    // The lazy value is computed once and read twice, so all four margins share
                    // the same number.
                    val margin = lazy(c0.h_2(state, 12))
                    val left = (margin.value as Number).toInt()
                    val top = (margin.value as Number).toInt()
                    position.marginStart = left
                    position.marginEnd = left
                    position.topMargin = top
                    position.bottomMargin = top
                    container.layoutParams = position
                } else if (permission is app.consent5.H_2) {
                    // This kind gets no drawable or layout params here; only the colour is passed
                    // to the state's own method.
                    state.a(defaultPrimaryElevation)
                }
                // The old content is removed before the new view is added, so repeated runs do not
                // stack views.
                container.removeAllViews()

                val hardwareKeyE = ld.e_2(data, contentView, previous)

                container.addView(hardwareKeyE)
            }
            Unit
        }
    }
}
