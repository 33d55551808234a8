/*
 * Hosts the Instagram post overlay in a transparent ComposeView. InstagramPostContent reads the
 * injected config, repository and cache holder, and the lazy imageUrl, from this fragment during
 * composition. The imageUrl is resolved on first access from DeferredArgument kind 4 and cast to
 * String.
 */
package app.fragment2

import app.account.AccountStateHolder
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.onboarding.DeferredArgument
import config.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.coroutines.InstagramPostRepository
import app.theme.mapping.Router

/**
 * Fragment for displaying a Shoppable Instagram post.
 */
@AndroidEntryPoint
class InstagramPostFragment : InjectableFragment() {

    @Inject lateinit var appConfig: VennConfig

    @Inject lateinit var router: Router

    @Inject lateinit var shopableInstagramRepository: InstagramPostRepository

    @Inject lateinit var media3Cache: AccountStateHolder

    /** Image URL used to look up the post in the repository cache. */
    val imageUrl: String by lazy { DeferredArgument(this, 4).invoke() as String }

    override fun getScreenName() = "instagram_post"

    override fun shouldShowBottomNav(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The transparent background lets the content's 70% black backdrop be the only dimming
            // layer.
            setBackgroundColor(Color.TRANSPARENT)
            setContent {
                // Kind 1 makes the content wrap itself in VennTheme before drawing.
                InstagramPostContent(this@InstagramPostFragment, 1).invoke()
            }
        }
    }

    /**
     * ProductHandlerAction navigates through this accessor.
     */
    fun requireRouter(): Router = router
}
