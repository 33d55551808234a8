/*
 * Hosts a full-screen Compose gallery inside a fragment. onCreateView builds a ComposeView that
 * wraps GalleryScreenContent in VennTheme, so vennConfig must be assigned before the view is
 * created. The start index and media list are read lazily through GalleryArgumentReader, so they
 * are only resolved when the content first reads them. onResume hides the status and navigation
 * bars and onPause shows them again. renderImage is the per-image renderer that the content calls
 * for every image.
 */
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
import app.image2.ThemedImage
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import app.navigation.VennNavigator
import app.ui.theme.VennTheme
import androidx.compose.ui.Modifier

class GalleryFragment : HiltBaseFragment() {
    override fun getScreenName(): String {
        return "gallery"
    }

    /**
     * The cast to Int throws on first access if the argument is missing or of another type, not
     * when the fragment is created.
     */
    val currentIndex = lazy { GalleryArgumentReader(this, 2).invoke() as Int }

    val mediaList = lazy { GalleryArgumentReader(this, 0).invoke() as GalleryMediaList? }

    private val src = lazy { GalleryArgumentReader(this, 1).invoke() }

    lateinit var vennConfig: VennConfig

    lateinit var eventHandler: VennNavigator

    override fun shouldShowBottomNav(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VennTheme(vennConfig) {
                    GalleryScreenContent()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the flags set in onResume so that the hidden bars do not stay hidden on the
        // activity window after the gallery leaves the foreground.
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Hide the status and navigation bars while the gallery is shown
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    @Composable
    fun renderImage(
        src: String?, isFullScreen: Boolean
    ) {
        val scope = rememberCoroutineScope()

        val zoomState = rememberZoomState()
        // zoomEnabled ties pinch zoom to isFullScreen. A double tap toggles the scale: at 1.5x or
        // 2x it goes back to 1x, and at 1x it zooms to 2x around the tapped position.
        ThemedImage(
            modifier = Modifier.fillMaxSize().zoomable(zoomState, zoomEnabled = isFullScreen, onDoubleTap = { position ->
                scope.launchScaleChange(zoomState, if (zoomState.scale > 1f) 1f else 2f, position)
            }),
            url = src,
        )
    }

}
