/*
 * Collects a flow and runs one image action per emitted value, built from the repository and URL;
 * a null flow does nothing.
 */
package app.homepage

import kotlinx.coroutines.flow.Flow

@Suppress("ImplicitUnitReturnType", "LongParameterList")
internal class ImagePreloadLambda(
    private val repository: PageViewModel,
    private val kind: Int
) : suspend (String?, Flow<*>?) -> Unit {
    override suspend operator fun invoke(url: String?, flow: Flow<*>?): Unit {
        // Kind 0 selects preload; any other value selects prefetch.
        when (kind) {
            0 -> flow?.collect { ImagePreloadAction(repository, url)(it) }
            else -> flow?.collect { ImagePrefetchAction(repository, url)(it) }
        }
    }
}
