/*
 * Two composable lambdas share this class, and kind picks which one runs. Kind 0 fills a top-bar
 * slot with an Android view. It remembers a NoopLambda(6) factory once. It also remembers a
 * ViewLambda update bound to value, which sets the basket count on the view and is rebuilt
 * whenever value changes. Both go to AndroidView. Any other kind pads the incoming modifier's top
 * by value dp and returns it.
 */
package app.brands

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.call
import android.content.Context
import android.view.View
import app.ui.content.TopBarScope
import app.product.compose.NoopLambda
import kotlin.Unit

class TopBarContent(
    val value: Int,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 ->
                {
                    p1 as TopBarScope
                    p2 as Composer
                    val intValue = (p3 as Number).toInt()
                    // The group is skipped only when the flags have bit 0 clear and bit 4 set, as
                    // with 16, and the composer allows skipping; otherwise the slot composes in
                    // full.
                    if (
                        (intValue and 17) == 16 &&
                        p2.skipping
                    ) {
                        p2.skipToGroupEnd()
                    } else {
                        p2.startReplaceGroup(1849434622)
                        var rememberedValue = p2.rememberedValue()
                        // Composer.Empty means nothing is stored in this slot yet, so the factory
                        // is built on the first composition and reused after that.
                        if (rememberedValue == Composer.Empty) {
                            rememberedValue = NoopLambda(6)
                            p2.updateRememberedValue(rememberedValue)
                        }
                        p2.endReplaceGroup()
                        p2.startReplaceGroup(5004770)
                        val changed = p2.changed(value)
                        var rememberedValue2 = p2.rememberedValue()
                        // changed(value) reports a new value against the last composition, so
                        // going from 3 to 5 rebuilds the update lambda with count 5.
                        if (changed || rememberedValue2 == Composer.Empty) {
                            rememberedValue2 =
                                ViewLambda(value, 0)
                            p2.updateRememberedValue(rememberedValue2)
                        }
                        p2.endReplaceGroup()
                        // The factory and update casts must match AndroidView's Context-to-View
                        // and View-to-Unit shapes, and the update casts the view to
                        // BasketToolbarButtonView.
                        p2.call {
                            AndroidView(
                                factory = rememberedValue as (Context) -> View,
                                update = rememberedValue2 as (View) -> Unit,
                            )
                        }
                    }
                    return Unit
                }
            else -> {
                p1 as Modifier
                p2 as Composer
                (p3 as Number).toInt()
                p2.startReplaceGroup(1152863343)
                // For example, a value of 8 yields 8.dp of top padding on the given modifier.
                val offsetModifier =
                    p1.padding(top = value.dp)
                p2.endReplaceGroup()
                return offsetModifier
            }
        }
    }
}
