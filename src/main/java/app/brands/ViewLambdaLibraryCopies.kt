package app.brands

// Copies of library internals that the minifier merged into ViewLambda's dispatch (the chat SDK's
// text message view and Intercom's transitions). Nothing in the project constructs these kinds;
// they reach the libraries' non-public parts, so this file stays out of the build. The branches
// are kept as they stood in `ViewLambda.invoke`'s `when`.

import android.view.View
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView
import io.intercom.android.sdk.ui.common.TransitionsKt

internal fun viewLambdaLibraryKind(kind: Int, value: Int, p1: Any?): Any? = when (kind) {
    1 ->
        {
            TextMessageView.a(value, p1 as View)
        }
    else ->
        {
            p1 as Int
            TransitionsKt.a(value, p1)
        }
}
