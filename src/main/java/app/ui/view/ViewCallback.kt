@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.view

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda

/**
 * Compose view callbacks chosen by kind: input mode requests, key-driven focus moves, running work
 * on the view's thread, and creating a text input session.
 */
internal class ViewCallback(val view: AndroidComposeView, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Every kind (Compose's AndroidComposeView code the minifier merged in) was moved
            // unchanged to ViewCallbackLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
