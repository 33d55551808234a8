package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.call

/** A string resource read in composition, for the lambdas that hold their composer. */
object StringResources {
    fun getString(composer: Composer, id: Int): String = composer.call { stringResource(id) }
}
