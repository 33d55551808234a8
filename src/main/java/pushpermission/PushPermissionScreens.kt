package pushpermission

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.image2.ThemedImage
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.notifaction.NotificationsTheme
import preferences.VennSharedPreferences

/**
 * The push permission screen (the notifications step) as its theme lays it out: background colour
 * and image, header image and text, image, bullet points, body text, then the allow and disallow
 * buttons.
 */
object PushPermissionScreens {

    /** The screen with the allow button running [onAllow] and the disallow button [onDisallow]. */
    @Composable
    fun Prompt(
        theme: NotificationsTheme?,
        preferences: VennSharedPreferences,
        onAllow: () -> Unit,
        onDisallow: () -> Unit,
    ) {
        val screenTheme = theme ?: NotificationsTheme()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ChatWindowHolder.parseColor(screenTheme.backgroundColor?.color) ?: Color.Transparent)
        ) {
            screenTheme.backgroundImage?.let {
                ThemedImage(modifier = Modifier.fillMaxSize(), url = it.url, imageTheme = it, contentScale = ContentScale.Crop)
            }
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                screenTheme.headerImage?.let { ThemedImage(url = it.url, imageTheme = it) }
                screenTheme.headerText?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
                screenTheme.image?.let { ThemedImage(url = it.url, imageTheme = it) }
                screenTheme.bulletPoints.forEach {
                    ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it)
                }
                screenTheme.bodyText?.let { ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it) }
                screenTheme.allowButton?.let {
                    ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it, onClick = onAllow)
                }
                screenTheme.disallowButton?.let {
                    ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text.orEmpty(), theme = it, onClick = onDisallow)
                }
            }
        }
    }

    /**
     * The same screen asking the system for the notification permission itself: allow shows the
     * system prompt (Android 13 and later; earlier versions need no permission), and once it is
     * answered the notifications count as managed and [onDone] runs; disallow runs [onDone] alone.
     */
    @Composable
    fun Request(theme: NotificationsTheme?, preferences: VennSharedPreferences, onDone: () -> Unit) {
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            preferences.markNotificationsManaged()
            onDone()
        }
        Prompt(
            theme,
            preferences,
            onAllow = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    preferences.markNotificationsManaged()
                    onDone()
                }
            },
            onDisallow = onDone,
        )
    }
}
