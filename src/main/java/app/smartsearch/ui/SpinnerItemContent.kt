/*
 * Holds two fixed list-item bodies that each show a centred, hint-styled loading text: one for the
 * first load and one for loading more. They read no state, so they are kept as values and can be
 * reused in any item.
 */
package app.smartsearch.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.defaults.DefaultThemes
import com.dorravex.android.R
import app.ui.label.ThemedLabel as Text

internal object SpinnerItemContent {

    /**
     * fillParentMaxWidth sizes the row to the width of the lazy list. fillMaxWidth plus
     * TextAlign.Center then centres the text across that width.
     */
    val FIRST_SPINNER: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillParentMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            val modifier = Modifier
                .fillMaxWidth()
            // Uses DefaultThemes.hintLabel, not a page theme, so the text looks the same on every
            // screen.
            Text(
                modifier = modifier,
                text = stringResource(id = R.string.first_load_spinner),
                theme = DefaultThemes.hintLabel,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Same layout as FIRST_SPINNER; only the string resource differs.
     */
    val SECOND_SPINNER: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillParentMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            val modifier = Modifier
                .fillMaxWidth()
            Text(
                modifier = modifier,
                text = stringResource(id = R.string.load_more_spinner),
                theme = DefaultThemes.hintLabel,
                textAlign = TextAlign.Center
            )
        }
    }
}
