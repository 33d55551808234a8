package tagalign

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Modifier
import tagalignment.cornerTagModifier

/** Places a corner tag in its cell's box by the tag's alignment (tagalignment.cornerTagModifier). */
object BoxScopeAlignment {
    @JvmStatic
    fun align(scope: BoxScope, alignment: String?): Modifier = with(scope) { cornerTagModifier(alignment) }
}
