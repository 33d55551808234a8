package app.gallery2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorravex.model.shared.GalleryMediaList
import config.VennConfig
import gestures.zoomable
import images.ImageWithUrl
import app.navigation.VennNavigator
import theme.provideCompositionLocalVariables
import androidx.compose.ui.Modifier

class GalleryFragment : HiltBaseFragment() {
    override fun getScreenName(): String {
        return "gallery"
    }

    /**
     * Arguments are read lazily by position: 0 is the media list, 1 the source, 2 the starting
     * index.
     */
    val currentIndex = lazy(GalleryArgumentLoader<Int>(this, 2))

    val mediaList = lazy(GalleryArgumentLoader<GalleryMediaList?>(this, 0))

    private val src = lazy(GalleryArgumentLoader<Any?>(this, 1))

    lateinit var vennConfig: VennConfig

    lateinit var eventHandler: VennNavigator

    override fun shouldShowBottomNav(): Boolean {
        return false
    }

    /**
     * The whole screen is a ComposeView; vennConfig must be set before this runs or the lateinit
     * access throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                provideCompositionLocalVariables(vennConfig) {
                    GalleryScreenContent()
                }
            }
        }
    }

    /**
     * Restores the system bars when leaving, undoing the fullscreen flags set in onResume.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Hide the status and navigation bars while the gallery is shown
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    /**
     * Each image is zoomable; isFullScreen is passed to zoomable and decides how gestures behave
     * for that image.
     */
    @Composable
    fun renderImage(
        src: String?, isFullScreen: Boolean
    ) {
        val scope = rememberCoroutineScope()

        ImageWithUrl(
            modifier = Modifier.fillMaxSize().zoomable(isFullScreen, null, ImageGestureCallback(scope, 0)),
            url = src,
            fadeIn = false
        )
    }

}
