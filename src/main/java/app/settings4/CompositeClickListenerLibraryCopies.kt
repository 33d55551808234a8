package app.settings4

// Copies of SDK internals that the minifier merged into CompositeClickListener's dispatch (the
// Dorsalin SDK's in-app message alert button clicks). Nothing in the project builds these kinds;
// they reach the SDK's non-public parts, so this file stays out of the build. The branches are
// kept as they stood in `CompositeClickListener.onClick`'s `when`.

import android.content.DialogInterface
import com.dorsalin.sdk.models.InAppMessagePayloadButton
import com.dorsalin.sdk.view.InAppMessageAlert

internal fun compositeClickListenerLibraryKind(target: Any, arg: Any, extra: Any, kind: Int, dialog: DialogInterface, which: Int) {
    when (kind) {
        1 -> {
            val payloadButton = extra as InAppMessagePayloadButton
            InAppMessageAlert.a(target as InAppMessageAlert, arg as Function2<*, *, *>, payloadButton, dialog, which)
        }
        2 -> {
            val payloadButton = extra as InAppMessagePayloadButton
            InAppMessageAlert.c(target as InAppMessageAlert, arg as Function1<*, *>, payloadButton, dialog, which)
        }
    }
}
