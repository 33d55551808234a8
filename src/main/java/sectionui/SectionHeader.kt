/*
 * Shows a tappable title with an animated content label under it. The expanded flag is the only
 * state, and it is owned here: callers can neither set nor read it.
 */
package sectionui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel

/**
 * A section's [title]; a tap shows or hides its [content] (animated) and hands the title to
 * [onAction].
 */
@Composable
fun SectionHeader(title: String, content: String, onAction: (String) -> Unit) {
    // rememberSaveable keeps the flag across configuration changes and saved-state restoration. A
    // section starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        ThemedLabel(
            modifier = Modifier.fillMaxWidth().clickable {
                expanded = !expanded
                // onAction runs after the flag flips and receives only the title, so it cannot
                // tell expanding from collapsing.
                onAction(title)
            },
            text = title,
        )
        AnimatedVisibility(visible = expanded) {
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = content)
        }
    }
}
