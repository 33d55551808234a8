/*
 * Shows one themed onboarding page over the full screen: a video or, if the page has none, an
 * image, with a white panel at the bottom holding the title, the description and the next and skip
 * labels. The theme is looked up through VennStyles from the presenter's theme and info config and
 * cast to OnboardingTheme; with no theme nothing is drawn. The page shown comes from a remembered
 * index, and that same state object is handed to the next-button callback, so any change to it
 * recomposes with a different page.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.brands.ActionCallback
import app.ui.label.ThemedLabel
import app.image2.ThemedImageBox
import app.data.loaders.ActionLambda
import app.support2.ColorUtils2
import com.dorravex.model.config.OnboardingTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

@Composable
fun OnboardingPageContent(
    screen: FirstInstallOnboardingFragment
) {
    val vennConfig = screen.presenter
    val config = vennConfig.getThemeConfig().firstInstallOnboardingTheme
    val theme =
        VennStyles.getTheme(config, vennConfig.getInfoConfig(), ScreenConfigurations.FirstInstallOnboarding).theme as OnboardingTheme?
    // Index of the onboarding page currently shown
    val pageIndex = remember {
        mutableIntStateOf(0)
    }
    if (theme == null) return
    // Reads the page at the current index, so the index must stay below the page count; an empty
    // page list fails here on the first composition.
    val page = theme.onboardingPages[pageIndex.intValue]
    Box(Modifier.fillMaxSize()) {
        val video = page.video
        // A page with a video plays it full screen, and a missing URL is passed as an empty
        // string.
        if (video != null) {
            ColorUtils2.VideoPlayer(
                Modifier.fillMaxSize(),
                video.url ?: "",
                (true),
                (true),
                (true),
                (screen.media3Cache),
                false, null, null, { _: Any? -> }, null, currentComposer, 0, 0, 0
            )
        }
        // The image is drawn only when the page has no video, cropped to fill the box.
        if (page.video == null) {
            ThemedImageBox(
                Modifier.fillMaxSize(),
                page.image?.url ?: "",
                page.image,
                visible = true,
                contentScale = ContentScale.Crop,
            )
        }
        // Aligned to the bottom of the Box, so the text panel is drawn over the lower part of the
        // media.
        Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) {
            Column(
                Modifier.background(Color.White).padding(start = 8.dp, top = 16.dp, end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ThemedLabel(
                    text = page.titleLabel?.text ?: "",
                    theme = (page.titleLabel),
                )
                ThemedLabel(
                    text = page.descriptionLabel?.text ?: "",
                    theme = (page.descriptionLabel),
                )
                Spacer(Modifier.height(16.dp))
                // Remembered per theme and screen so clicks reuse one callback across
                // recompositions; pageIndex needs no key because remember keeps the same state
                // object.
                val onNext = remember(theme, screen) { ActionCallback(theme, screen, pageIndex, 11) }
                ThemedLabel(Modifier.clickable { onNext() }, text = theme.nextButton?.text ?: "", theme = theme.nextButton)
                val onSkip = remember(screen) { ActionLambda(screen, 27) }
                ThemedLabel(Modifier.clickable { onSkip() }, text = theme.skipButton?.text ?: "", theme = theme.skipButton)
            }
        }
    }
}
