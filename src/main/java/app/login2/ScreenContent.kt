/*
 * Renders the fragment's web screen: mode 0 calls WebViewContent with the fragment's current state
 * values, and any other mode wraps that same call in AppThemeProvider built from the view model's
 * app config.
 */
package app.login2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ScreenContent(displayMode: Int, fragment: WebViewFragment) {
    when (displayMode) {
        0 -> {
            with (fragment) {
                WebViewContent(
                    emailToken.value,
                    cartJson.value,
                    getViewModel(),
                    router,
                    (getViewModel().appConfig),
                    buttonLinker,
                    webViewConfig.value,
                    navBarSource.value,
                    themeSource.value,
                    webViewVersion.value,
                    remember(fragment) {
                        // remember keyed on the fragment keeps one ClickCallback across
                        // recompositions and builds a new one only when the fragment changes.
                        ClickCallback(
                            fragment,
                            1
                        )
                    })

            }
        }

        else -> { with (fragment) {
            AppThemeProvider(themeConfig = getViewModel().appConfig) {
                ScreenContent( 0, fragment )
            }
        }
        }
    }
}
