package video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.account.AccountStateHolder
import app.support2.ColorUtils2

/**
 * A full video at [url] from the media cache, playing at once, muted while it offers a sound
 * button, looping when [isVideoLoop]; with a play/pause button a tap pauses and resumes it.
 * [onStartLoading] runs when the player starts on a url; [onMarkedFullyDisplayed] is the player's
 * callback (ColorUtils2.VideoPlayer's playerCallback).
 */
@Composable
fun VideoPlayer(
    modifier: Modifier,
    url: String,
    isVideoLoop: Boolean,
    hasPlayPauseButton: Boolean,
    hasSoundButton: Boolean,
    videoCache: AccountStateHolder,
    onStartLoading: () -> Unit,
    onMarkedFullyDisplayed: () -> Unit,
) {
    LaunchedEffect(url) { onStartLoading() }
    ColorUtils2.VideoPlayer(
        modifier, url, isVideoLoop, hasSoundButton, true, videoCache, hasPlayPauseButton, null, null, { },
        onMarkedFullyDisplayed, currentComposer, 0, 0, 0,
    )
}
