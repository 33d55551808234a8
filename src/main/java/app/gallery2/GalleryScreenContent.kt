/*
 * Renders the gallery body for GalleryFragment. It resolves an ImageShowcaseTheme and draws a
 * themed background. On top of that it shows either a swipeable pager or a vertical scrolling
 * column of images, plus a close control in the top end corner that navigates back. Image URLs
 * come from the media list's imageConfigs when present, and otherwise from its filtered assets.
 */
package app.gallery2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.ImageShowcaseTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import app.image2.ThemedImage
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import modifiers.noRippleClickable
import util.applyBackground

@Composable
fun GalleryFragment.GalleryScreenContent() {
    // The nullable cast accepts a null theme, and each later theme read then falls back to a
    // default. A theme of another type would throw here.
    val theme = VennStyles.getTheme(
        LocalThemeConfig.current.imagesShowcase,
        LocalInfoConfig.current,
        ScreenConfigurations.ImagesShowcase
    ).theme as ImageShowcaseTheme?
    val mediaList = mediaList.value

    // This is only read when imageConfigs is null. It is recomputed on every recomposition.
    val imageAssets = mediaList?.removeVideoFromShopifyMedia()

    // The page count prefers the imageConfigs count, then the asset count, then 0. For example, 3
    // configs and 5 assets give 3 pages.
    val pagerState = rememberPagerState(initialPage = currentIndex.value,
        pageCount = {
            this@GalleryScreenContent.mediaList.value?.imageConfigs?.count()
                ?: imageAssets?.count() ?: 0
        })

    // Falls back to black when the theme sets no background.
    val backgroundColor = theme?.backgroundColor ?: "#000000"

    Box(Modifier.fillMaxSize().applyBackground(backgroundColor, RectangleShape)) {

        // Without a list config the images are shown one per page. Any list config switches to a
        // stacked, scrolling column.
        if (theme?.list == null) {
            // Composes up to five pages beyond the visible one, so neighbouring images can load
            // before they are swiped in.
            HorizontalPager(state = pagerState, beyondViewportPageCount = 5) { page ->
                val imageConfigs = this@GalleryScreenContent.mediaList.value?.imageConfigs
                // elementAtOrNull passes a null URL for an out-of-range page instead of throwing.
                this@GalleryScreenContent.renderImage(
                    if (imageConfigs != null) imageConfigs.elementAtOrNull(page)?.url
                    else imageAssets?.elementAtOrNull(page)?.src,
                    true
                )
            }
        } else {
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Configured images take precedence over the product media
                this@GalleryScreenContent.mediaList.value?.imageConfigs?.map {
                    // Configured images keep zoom enabled even inside the scrolling column.
                    this@GalleryScreenContent.renderImage(
                        it.url,
                        true
                    )
                } ?: imageAssets?.map {
                    // Asset images pass false, so pinch zoom is off for them in the column.
                    this@GalleryScreenContent.renderImage(
                        it.src,
                        false
                    )
                }
            }
        }

        // A themed close image is used when the theme defines one. Both branches navigate back
        // through eventHandler.
        theme?.closeButton?.let { closeButton ->
            ThemedImage(
                modifier = Modifier.noRippleClickable { eventHandler.goBack() }
                    .align(Alignment.TopEnd)
                    .padding(10.dp),
                url = closeButton.image?.url,
                imageTheme = closeButton.image
            )
        } ?: run {
            // Default close icon when the theme defines no close button
            Icon(
                painterResource(2131231770),
                null,
                Modifier.noRippleClickable { eventHandler.goBack() }
                    .align(Alignment.TopEnd)
                    .padding(10.dp),
                Color.White
            )
        }

    }
}
