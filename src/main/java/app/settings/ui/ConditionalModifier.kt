/*
 * Provides a modifier transform with two shared instances: compactModifier with value 0 and
 * regularModifier with value 1. Each instance pads its receiver by DefaultThemes.compactPadding
 * inside a replace group, and the two differ only in the group key.
 */
package app.settings.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.defaults.DefaultThemes
import spacing.padding

class ConditionalModifier : (Modifier, Composer, Int) -> Modifier {

    /**
     * 0 selects the first branch, and any other value, not just 1, takes the second.
     */
    private val value: Int

    constructor(value: Int) {
        this.value = value
    }

    companion object {
        @get:JvmName("getCompactModifier")
        @JvmStatic
        val compactModifier = ConditionalModifier(0)

        @get:JvmName("getRegularModifier")
        @JvmStatic
        val regularModifier = ConditionalModifier(1)
    }

    public override operator fun invoke(
        receiver: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        return when (this.value) {
            0 -> {
                // The start and end of the replace group bracket the padding call, and the two
                // must stay paired.
                composer.startReplaceGroup(352610868)
                val modifier = receiver.padding(DefaultThemes.compactPadding)
                composer.endReplaceGroup()
                modifier
            }
            else -> {
                composer.startReplaceGroup(257602283)
                val modifier = receiver.padding(DefaultThemes.compactPadding)
                composer.endReplaceGroup()
                modifier
            }
        }
    }
}
