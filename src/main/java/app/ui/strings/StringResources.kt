package app.ui.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The app's string resources as the order screens read them in composition. */
object StringResources {
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)

    @Composable
    fun format(@StringRes id: Int, vararg args: Any): String = stringResource(id, *args)
}
