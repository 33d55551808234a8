/*
 * Provides composable floating-action and label buttons for chat and concierge actions, each wired
 * to a click callback from the caller. Colours come from hex strings parsed by ColorUtils2, from
 * colour resources, or from a LabelTheme. Button contents come from shared lambdas in
 * ButtonLambdas. conciergeLinks takes its theme from the config and its links from
 * LocalInfoConfig, filtering them by the stored customer's tags. The object keeps no state; the
 * expanded flag lives in the MutableState the caller passes in.
 */
package app.compose.lambdas2

import app.support2.ColorUtils2

import com.dorravex.android.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.booking.ui.ScreenContentLambda
import config.VennConfig
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import preferences.VennSharedPreferences
import app.coroutine.state.UserPreferences as VennSharedPreferencesImpl
import androidx.compose.ui.res.colorResource
import app.di.ConfigManager
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.homepage.ConciergeTheme
import androidx.compose.material3.FloatingActionButton as Material3FloatingActionButton

/**
 * Chat and concierge buttons.
 */
object ChatButtons {
    @Composable
    fun chatButton(onButtonClick: () -> Unit) {
        // If homepageTheme or its chatButton is null, LabelButton gets a null theme.
        val chatTheme = (LocalThemeConfig.current).homepageTheme?.chatButton
        // The button has a fixed 56dp size and empty text. copy keeps the rest of the chat theme
        // but forces centred text.
        LabelButton(
            modifier = Modifier.size(56.dp),
            buttonText = "",
            labelTheme = chatTheme?.copy(textAlignment = LabelAlignment.Center),
            onButtonClick = onButtonClick,
        )
    }

    @Composable
    fun expandableChatButton(
        isExpanded: MutableState<Boolean>,
        vennConfig: VennConfig,
        onButtonClick: (Any) -> Unit,
    ) {
        // remember has no keys, so this lambda keeps the first onButtonClick it captured. It reads
        // isExpanded.value at click time, so it still reports the current expanded state.
        val onClick = remember { { onButtonClick(isExpanded.value) } }
        // The background is white while expanded and black otherwise. The fixed first argument is
        // the default handed to parseColorOrDefault.
        FloatingActionButton(
            onClick = onClick,
            backgroundColor = Color(
                ColorUtils2.parseColorOrDefault(
                    -16777216,
                    if (isExpanded.value) "#FFFFFF" else "#000000",
                ),
            ),
            content = {
                ScreenContentLambda(21, isExpanded, vennConfig).invoke(currentComposer, 0)
            },
        )
    }

    @Composable
    fun conciergeLinks(
        vennConfig: VennConfig,
        vennSharedPreferences: VennSharedPreferences,
        onButtonClick: (Any) -> Unit,
    ) {
        // vennConfig must be a ConfigManager, or the cast throws. A null theme passes the nullable
        // ConciergeTheme cast, but a theme of another type throws.
        val conciergeTheme =
            VennStyles.Companion.getTheme(
                (vennConfig as ConfigManager).getThemeConfig().conciergeTheme,
                vennConfig.getInfoConfig(),
                ScreenConfigurations.Concierge,
            ).theme as ConciergeTheme?
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // For example, a link whose requiredTag is "vip" is kept for a customer tagged "vip".
            // It is dropped when the customer or their tags are null. A link with a null or empty
            // requiredTag is kept for everyone.
            val links =
                LocalInfoConfig.current.conciergeLinks
                    .filter { config ->
                        val customer = (vennSharedPreferences as VennSharedPreferencesImpl).getCustomer()
                        val tags = customer?.tags
                        // Links with a required tag are shown only to customers carrying that tag
                        if (tags == null || !tags.contains(config.requiredTag)) {
                            val requiredTag = config.requiredTag
                            if (!requiredTag.isNullOrEmpty()) {
                                return@filter false
                            }
                        }
                        true
                    }
            // Each kept link becomes one LabelButton, in list order and spaced 12dp apart. A null
            // title shows as empty text, and a click passes the whole link config to the callback.
            for (config in links) {
                LabelButton(
                    modifier = Modifier,
                    buttonText = config.title ?: "",
                    labelTheme = conciergeTheme?.buttons,
                    onButtonClick = { onButtonClick(config) },
                )
            }
        }
    }

    @Composable
    fun primaryButton(onButtonClick: () -> Unit) {
        // White background with the icon content.
        FloatingActionButton(
            onClick = onButtonClick,
            backgroundColor = Color(ColorUtils2.parseColorOrDefault(-16777216, "#FFFFFF")),
            content = ButtonLambdas.iconLambda as @Composable () -> Unit,
        )
    }

    @Composable
    fun whiteButton(onButtonClick: () -> Unit) {
        // White comes from a colour resource here instead of a parsed string, with the footer
        // content.
        FloatingActionButton(
            onClick = onButtonClick,
            backgroundColor = colorResource(R.color.venn_white),
            content = ButtonLambdas.footerLambda as @Composable () -> Unit,
        )
    }

    @Composable
    fun secondaryButton(onButtonClick: () -> Unit) {
        // Dark gray background with the empty content.
        FloatingActionButton(
            onClick = onButtonClick,
            backgroundColor = colorResource(R.color.venn_dark_gray),
            content = ButtonLambdas.emptyLambda as @Composable () -> Unit,
        )
    }

    @Composable
    fun themedButton(
        theme: LabelTheme?,
        onButtonClick: () -> Unit,
    ) {
        // A circular button. A null theme or a null backgroundColor falls back to the default
        // passed to parseColorOrDefault.
        Material3FloatingActionButton(
            onClick = onButtonClick,
            shape = CircleShape,
            containerColor = Color(ColorUtils2.parseColorOrDefault(-16777216, theme?.backgroundColor)),
            content = ButtonLambdas.footerLambda as @Composable () -> Unit,
        )
    }

    @Composable
    fun chatButtonSwitch(
        enabled: Boolean,
        regularButton: @Composable () -> Unit,
        chatButton: @Composable () -> Unit,
    ) {
        // Only one of the two caller-supplied composables is emitted, chosen by enabled.
        if (enabled) {
            chatButton()
        } else {
            regularButton()
        }
    }
}
