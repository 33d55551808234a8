/*
 * Provides composable content for three cases chosen by kind, with first and second cast to types
 * that depend on the case: a padded clickable title, a product button image, or the splash
 * activity's root content. If a kind is paired with the wrong argument types, the casts throw a
 * ClassCastException during composition.
 */
package app.image2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen
import app.collection.ProductStoryViewModel
import app.compose.product.ProductComposable
import androidx.compose.ui.unit.dp
import app.startup2.SplashStateReady
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.shared.product.ProductState

class SplashContentLambda(val kind: Int, val first: Any?, val second: Any?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                val onClick = first as () -> Unit
                val title = second as String
                // The click wrapper is remembered with onClick as its key, so a new lambda is
                // built only when the callback changes.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 14.dp)
                        .clickable(onClick = remember(onClick) { { onClick() } }),
                )
            }
            1 -> {
                val state = second as ProductState
                val url = (first as ProductStoryViewModel).getButtonImageUrl(state)
                // A null URL is passed on as an empty string, and the box is always visible.
                ThemedImageBox(imageUrl = url ?: "", visible = true)
            }
            else ->
                run {
                    val act = first as SplashActivity
                    val location = SplashActivity.NO_VALUE
                    val splashVmSp = act.viewModel.splashState.collectAsState()
                    // Remembered with the collected State as its key, so the keep-on-screen
                    // condition keeps the same object across recompositions.
                    val statusConsumer = remember(splashVmSp) { SplashStateReady(splashVmSp) }
                    val ingestSink = second as SplashScreen
                    // Keeps the system splash screen visible until the collected state allows it to go.
                    ingestSink.setKeepOnScreenCondition(statusConsumer)
                    // This scope is tied to the composition and is handed to ProductComposable,
                    // which becomes MaterialTheme's content.
                    val ingestCoop = rememberCoroutineScope()
                    @Suppress("UNCHECKED_CAST")
                    MaterialTheme(
                        content = ProductComposable(act, splashVmSp, ingestCoop, 11) as @Composable () -> Unit,
                    )
                }
        }
    }
}
