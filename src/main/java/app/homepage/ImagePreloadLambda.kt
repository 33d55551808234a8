package app.homepage

import Rp.B_2
import Rp.j_2

@Suppress("ImplicitUnitReturnType", "LongParameterList")
internal class ImagePreloadLambda(
    private val repository: PageViewModel,
    private val kind: Int
) {
    public suspend operator fun invoke(url: String, flow: j_2): Unit {
        // kind 0 dispatches an ImagePreloadAction; every other value dispatches an
        // ImagePrefetchAction for the same url.
        when (kind) {
            0 -> B_2.k(flow, ImagePreloadAction(repository, url, null))
            else -> B_2.k(flow, ImagePrefetchAction(repository, url, null))
        }
    }
}
