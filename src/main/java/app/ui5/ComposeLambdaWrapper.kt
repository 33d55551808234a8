/*
 * Stores every argument of one Chip call and repeats that call each time it is invoked with a
 * Composer. This lets the same chip be composed again from the saved values.
 */
package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composables.ComposableBlock
import graphics.OutlineShape
import runtime.ChangedFlags

class ComposeLambdaWrapper(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val config: ChipStyle,
    val elevation: Float,
    val shape: OutlineShape,
    val containerColor: Long,
    val contentColor: Long,
    val borderWidth: Float,
    val disabledColor: Long,
    val label: ComposableBlock,
    val content: Composer.(Int) -> Unit,
    val interaction: ChipState,
    val placeholder: ComposableBlock,
    val flags1: Int,
    val flags2: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument passed in is ignored. flags1, with its lowest bit forced on, goes
        // through ChangedFlags.update, and flags2 is passed on unchanged.
        Chip(onClick, modifier, config, elevation, shape, containerColor, contentColor, borderWidth, disabledColor, label, content, interaction, placeholder, composer, ChangedFlags.update(flags1 or 1), flags2)
    }
}
