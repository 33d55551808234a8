package app.brands

// Copies of library internals that the minifier merged into UiStateHandler's dispatch: the maps
// library's map updater (kind 3, with the constructor that built it, here a function) and the chat
// SDK's composer camera-permission and speech callbacks (kinds 5 and 6). Nothing in the project
// builds these kinds; they reach the libraries' non-public parts, so this file stays out of the
// build. The branches are kept as they stood in `UiStateHandler.invoke`'s `when`.

import android.content.Context
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState
import n0.Z_2
import Op.C_2
import Op.D_2
import Op.E_2
import Op.k0_2

internal fun mapUpdaterHandler(
        coroutineScope: C_2,
        mapHolder: Q9.V_2,
        compositionContext: n0.m,
        mapController: Q9.r_2,
        updateJob: Z_2,
        updateBlock: Z_2,
): UiStateHandler = UiStateHandler(mapHolder, compositionContext, mapController, updateJob, coroutineScope, updateBlock, 3)

internal fun UiStateHandler.libraryCase(p1: Any?): Any? {
        when (kind) {
            3 -> {
                val mapView = p1 as b8.b_2
                val updateJob = state as Z_2
                // A job is launched only when none is stored in updateJob. Repeated calls
                // therefore do not start a second updater while the first is recorded.
                if ((updateJob.value as k0_2?) == null) {
                    val updateBlock = (extra as Z_2).value as Function2<*, *, *>
                    val start = D_2.UNDISPATCHED
                    val updater = Q9.n_2(mapView, theme as Q9.r_2, data as n0.m, owner as Q9.V_2, updateBlock, null)
                    updateJob.value = E_2.B(scope as C_2, null, start, updater, 1)
                }
            }

            5 -> {
                val granted = p1 as Boolean
                return CameraInputButtonKt.b(
                    owner as CameraInputType,
                    data as Context,
                    theme as String,
                    state as f.j_2,
                    scope as Z_2,
                    extra as Z_2,
                    granted,
                )
            }

            6 -> {
                val speechState = p1 as SpeechRecognizerState.SpeechState
                return MessageComposerKt.n(
                    owner as Function1<*, *>,
                    data as app.ui.view.U0_2,
                    theme as Function1<*, *>,
                    state as Z_2,
                    scope as Z_2,
                    extra as Z_2,
                    speechState,
                )
            }

        }
        return Unit
}
