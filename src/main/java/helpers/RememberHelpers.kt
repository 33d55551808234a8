package helpers

import androidx.compose.runtime.Composer

/** The minifier's outlined step between two remembered values of a composable. */
object RememberHelpers {
    /**
     * Ends the group of the previous remembered value ([isNode] false: a replace group), starts
     * the next one's group of [key] and reads that value back ([Composer.Empty] on first composition).
     */
    @JvmStatic
    fun nextRememberedValue(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
