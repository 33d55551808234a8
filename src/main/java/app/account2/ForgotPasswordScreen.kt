/*
 * Draws the forgot-password form from a themed style set. A background layer holds an image and
 * the top bar, and a bottom-anchored column holds the labels, the e-mail field and the submit and
 * cancel buttons. The field's error state comes from the view model's emailState flow, which the
 * submit callback rewrites, so pressing submit recomposes the field with its new validity. A
 * launched effect collects the view model's one-off events for as long as the screen stays
 * composed.
 */
package app.account2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.loyalty.tiers.DispatchLambda
import app.image2.ThemedImage
import app.ui.input.VennTextField
import util.applyBackground
import app.ui.label.ThemedLabel
import locals.LocalThemeConfig
import app.ui.topbar.BackButton
import topbar.VennTopBar
import app.di.ConfigManager
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.VennStyles
import java.util.Locale

@Composable
fun ForgotPasswordScreen(fragment: ForgotPasswordFragment) {
    val themeConfig = LocalThemeConfig.current
    // The cast assumes vennConfig is a ConfigManager, and anything else throws during composition.
    // The resulting theme may be null, so every theme read below uses safe calls.
    val vennStyles = VennStyles.getTheme(themeConfig.forgotPasswordTheme, (fragment.vennConfig as ConfigManager).getInfoConfig(), ScreenConfigurations.ForgotPasswordScreen)
    val forgotPasswordTheme = vennStyles.theme
    val emailInputFlow = fragment.viewModel.emailState
    // Collecting here recomposes the screen whenever emailState is updated, so the shown error
    // flag follows the latest check.
    val state by emailInputFlow.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The outer Box stacks two layers: a full-size background and a form column aligned to its
    // bottom edge.
    Box {
        Box(
            modifier = Modifier.applyBackground(forgotPasswordTheme?.formBackgroundColor, RectangleShape).fillMaxSize()
        ) {
            ThemedImage(
                modifier = Modifier.fillMaxWidth(),
                url = forgotPasswordTheme?.backgroundImage?.url,
                contentScale = ContentScale.FillWidth
            )
            VennTopBar(
                modifier = Modifier.align(Alignment.TopCenter),
                navigationBarTheme = forgotPasswordTheme?.navigationBar,
                buttonLinker = fragment.buttonLinker,
                // fallback leading button when the theme defines no leading items
                leadingContent = if (forgotPasswordTheme?.navigationBar?.options?.leading.isNullOrEmpty()) {
                    {
                        // Goes back through the same router call as the cancel button.
                        BackButton(theme = forgotPasswordTheme, onClick = { fragment.router.goBack() })
                    }
                } else {
                    null
                },
                trailingContent = {}
            )
        }
        Column(
            modifier = Modifier.applyBackground(forgotPasswordTheme?.formBackgroundColor, RectangleShape)
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Each label is skipped when the theme lacks it, and a missing text is shown as an
                // empty string.
                forgotPasswordTheme?.headerText?.let {
                    ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text ?: "", theme = it)
                }
                forgotPasswordTheme?.subtitleText?.let {
                    ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text ?: "", theme = it)
                }
                forgotPasswordTheme?.bodyText?.let {
                    ThemedLabel(modifier = Modifier.fillMaxWidth(), text = it.text ?: "", theme = it)
                }
            }

            // Only the first EMAIL entry gets a text field; if there is none, no field is drawn.
            state.userInputInfo.find { it.purpose == UserTextFieldPurpose.EMAIL }?.let {
                VennTextField(
                    label = it.value,
                    theme = forgotPasswordTheme?.textFieldTheme,
                    isError = !it.isValid,
                    errorMessage = stringResource(2131952286),
                    hint = stringResource(2131952254).uppercase(Locale.ROOT),
                    hintLabelTheme = forgotPasswordTheme?.generateHintLabelTheme(),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    errorLambda = remember(fragment, it) { DispatchLambda(11, fragment, it) }
                )
            }

            forgotPasswordTheme?.forgotPasswordButton?.let {
                ThemedLabel(
                    modifier = Modifier.fillMaxWidth(),
                    text = it.text ?: "",
                    theme = it,
                    onClick = remember(fragment) { ActionCallback(fragment, 0) }
                )
            }
            // The cancel label is always drawn; without a cancelButton theme it has empty text and
            // a null theme.
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = forgotPasswordTheme?.cancelButton?.text ?: "",
                theme = forgotPasswordTheme?.cancelButton,
                onClick = remember(fragment) { ActionCallback(fragment, 1) }
            )
        }
    }
    // The constant key starts the collector once, when the screen enters composition, and the
    // effect cancels it when the screen leaves.
    LaunchedEffect(true) {
        submitEffectJob(fragment, coroutineScope, context)
    }
}
