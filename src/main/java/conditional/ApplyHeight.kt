package conditional

import androidx.compose.ui.Modifier

/** This modifier changed by [block] when [condition] holds, else by [otherwise] (unchanged when that is null). */
fun Modifier.applyHeight(condition: Boolean, otherwise: (Modifier.() -> Modifier)?, block: Modifier.() -> Modifier): Modifier =
    thenIf(this, condition, otherwise, block)
