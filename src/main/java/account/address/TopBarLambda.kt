/*
 * Provides empty top bar content. The body draws nothing and only skips to the group end when the
 * flags show no change and the composer is skipping.
 */
package account.address

import androidx.compose.runtime.Composer

// Empty content for the VennTopBar receiver scope.
object TopBarLambda : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16) {
            val composer = p2 as Composer
            if (composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
        return Unit
    }
}
