package video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.account.AccountStateHolder
import app.support2.ColorUtils2
import com.dorravex.model.vlayout.VVideoPlayer

/**
 * The video module's player for [videoUrl]: looping and muting as the module sets them, playing
 * at once unless autoplay is off, pausable only when the module says so; a tap on the module's
 * link goes to [onOpenButtonLinkerClicked].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun VideoPlayer(
    player: VVideoPlayer,
    videoUrl: String,
    media3Cache: AccountStateHolder,
    onOpenButtonLinkerClicked: (String?) -> Unit,
) {
    ColorUtils2.VideoPlayer(
        Modifier, videoUrl, player.shouldLoop, player.mute, player.autoplay ?: true, media3Cache, player.pausable ?: false,
        player.link, null, onOpenButtonLinkerClicked as Function1<Any?, Unit>, null, currentComposer, 6, 0, 1280,
    )
}
