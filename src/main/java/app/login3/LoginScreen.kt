/*
 * Draws the login and sign-up form from a MutableStateFlow that the caller owns, and sends edits,
 * check box taps and submits to a LoginViewModel. The tab row writes the chosen preference
 * straight into that flow, and this choice switches the theme, the button and the loading flag.
 * The view model's result events are collected once per view model instance. A success navigates
 * onward, and a failure sets a local error message that takes the place of the caller's error
 * text.
 */
package app.login3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.OnboardingNavigator
import app.navigation.VennNavigator
import app.product.ui4.ChatWindowHolder
import app.startup2.ThemeTypefaces
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.shared.OnBoardingNavType
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.LoginPreference
import com.dorravex.model.theme.login.LoginTheme
import config.ButtonLinker
import config.VennConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import loading.LoadingIndicator
import okhttp3.OkHttpClient
import textfield.ThemedTextField
import topbar.VennTopBar

/**
 * The login and sign-up form of [styles]: the theme's navigation bar, the login/sign-up tabs, the
 * fields of [uiState] (edits go to the login view model), the check boxes, the error of the last
 * call (or [error]), "forgot password" on the login tab ([onForgotPassword], else a reset mail to the e-mail entered), the login or sign-up button (a loading
 * indicator while its call runs) and the [privacyHints] under it. A successful login or sign-up
 * goes on with the onboarding when it has a next step, else leaves the screen.
 */
@Composable
fun LoginScreen(
    vennConfig: VennConfig,
    buttonLinker: ButtonLinker,
    router: VennNavigator,
    okHttpClient: OkHttpClient,
    preference: LoginPreference,
    styles: VennStyles,
    themeTypefaces: ThemeTypefaces,
    error: String,
    uiState: MutableStateFlow<LoginRegisterState>,
    privacyHints: String?,
    onboardingNavigator: OnboardingNavigator,
    onForgotPassword: (() -> Unit)? = null,
) {
    // The view model comes from the nearest ViewModelStoreOwner, so it outlives recompositions of
    // this form.
    val viewModel: LoginViewModel = viewModel()
    val state by uiState.collectAsState()
    // Null means no call has failed yet, so the caller's error is shown; a failed call stores its
    // message here.
    var callError by remember { mutableStateOf<String?>(null) }
    val signup = state.preferences == LoginPreference.Signup
    val themeConfig = vennConfig.getThemeConfig()
    val loginTheme: LoginTheme? = themeConfig.loginTheme[styles]
    // Sign-up uses its own theme for these styles, falling back to the login theme; e.g. with no
    // signupTheme entry for the styles, sign-up is drawn with the login theme.
    val theme: LoginTheme? = (if (signup) themeConfig.signupTheme[styles] else loginTheme) ?: loginTheme

    // Keyed on the view model, so the collector is started once and restarted only if a different
    // view model instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event.isSuccess == true && event.type != AuthAction.FORGOT_PASSWORD) {
                // A successful password reset does not navigate; only a successful login or
                // sign-up moves to the next onboarding step or goes back.
                if (onboardingNavigator.hasNextOnBoardStep()) router.navigateOnBoarding(OnBoardingNavType.NEXT) else router.goBack()
            } else if (event.isSuccess == false) {
                // A failure without a readable message stores an empty string. Because this is not
                // null, it also hides the caller's error text.
                callError = when (val e = event.error) {
                    is NormalError -> e.error.message
                    is GraphError -> e.error.message
                    is CustomerUserError -> e.error.filterIsInstance<checkout.core.UserError>().firstNotNullOfOrNull { it.message }
                    else -> null
                } ?: ""
            }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(ChatWindowHolder.parseColor(theme?.formBackgroundColor) ?: Color.Transparent)
            .verticalScroll(rememberScrollState()),
    ) {
        // The navigation bar follows the active tab's theme.
        VennTopBar(navigationBarTheme = theme?.navigationBar, buttonLinker = buttonLinker)
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Tapping a tab writes its preference into the shared state, and this flips the signup
            // flag on the next recomposition.
            listOf(LoginPreference.Login to R.string.login_tab_login, LoginPreference.Signup to R.string.login_tab_signup).forEach { (tab, text) ->
                val selected = state.preferences == tab
                // A theme without a selected or unselected tab style falls back to one generated
                // for the selection state.
                ThemedLabel(
                    modifier = Modifier.weight(1f),
                    text = stringResource(text),
                    theme = (if (selected) theme?.selectedButton else theme?.unselectedButton) ?: theme?.generateTabButtonTheme(selected),
                    onClick = { uiState.update { it.copy(preferences = tab) } },
                )
            }
        }
        // One field is drawn for each entry of the state. Edits are passed to the view model by
        // field purpose, and the shown value is read back from the state.
        state.userInputInfo.forEach { field ->
            ThemedTextField(
                // Each field with its label is one node, as a screen reader reads them.
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).semantics {},
                value = field.value,
                isError = !field.isValid,
                supportLabel = field.errorMessage,
                label = fieldLabel(field.purpose),
                hintLabelTheme = theme?.placeholderStyle ?: theme?.generateHintLabelTheme(),
                textFieldTheme = theme?.textFieldTheme ?: theme?.generateTextFieldTheme(),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType(field.purpose)),
                onValueChange = { viewModel.updateFieldValue(field.purpose, it) },
            )
        }
        state.checkboxList.forEachIndexed { index, box ->
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Check boxes are toggled by their position in the list, so the index must match
                // the view model's list.
                Checkbox(checked = box.isChecked, onCheckedChange = { viewModel.toggleCheckBox(index) })
                // The check box's label is the name of its type enum, or empty when it has no
                // type.
                ThemedLabel(text = box.type?.name.orEmpty(), theme = theme?.bodyText)
            }
        }
        // A stored call error takes precedence over the caller's error, including the empty string
        // of a failure without a message.
        val shownError = callError ?: error
        if (shownError.isNotEmpty()) {
            ThemedLabel(modifier = Modifier.padding(horizontal = 16.dp), text = shownError, theme = theme?.textFieldTheme?.errorText)
        }
        // The forgot-password link appears only on the login tab. Without a caller's handler, it
        // asks the view model to send a reset.
        if (!signup) {
            ThemedLabel(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = theme?.forgotPasswordButton?.text ?: stringResource(R.string.login_forgot_password),
                theme = theme?.forgotPasswordButton,
                onClick = onForgotPassword ?: { viewModel.requestPasswordReset() },
            )
        }
        Spacer(Modifier.height(16.dp))
        // Each tab has its own loading flag, so a sign-up call in progress does not hide the login
        // button.
        if (if (signup) state.isSignUpLoading else state.isLoginLoading) {
            LoadingIndicator(Modifier.align(Alignment.CenterHorizontally), themeConfig.loadingIndicatorColor.color)
        } else {
            // Without themed button text, the tab's own title is used as the label.
            val button = if (signup) theme?.signupButton else theme?.loginButton
            ThemedLabel(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = button?.text ?: stringResource(if (signup) R.string.login_tab_signup else R.string.login_tab_login),
                theme = button,
                onClick = {
                    callError = null
                    if (signup) viewModel.validateSignUp(styles) else viewModel.submitForm(null)
                },
            )
        }
        // The hints are rendered as HTML, and tapped links are opened through the router.
        if (!privacyHints.isNullOrEmpty()) {
            ThemedLabel(
                modifier = Modifier.padding(16.dp),
                text = privacyHints,
                theme = theme?.legalLabelStyle,
                isHtml = true,
                onLinkClick = { router.openUrl(it) },
            )
        }
    }
}

/** The label above a field of [purpose]. */
@Composable
private fun fieldLabel(purpose: UserTextFieldPurpose?): String = when (purpose) {
    // The known purposes get localized labels; any other purpose shows its enum name, and null
    // shows nothing.
    UserTextFieldPurpose.FIRSTNAME -> stringResource(R.string.login_field_first_name)
    UserTextFieldPurpose.LASTNAME -> stringResource(R.string.login_field_last_name)
    UserTextFieldPurpose.EMAIL -> stringResource(R.string.email)
    UserTextFieldPurpose.PASSWORD -> stringResource(R.string.login_field_password)
    UserTextFieldPurpose.PHONE_NUMBER -> stringResource(R.string.login_field_phone)
    else -> purpose?.name.orEmpty()
}

/**
 * Chooses the soft keyboard for a field; purposes without a mapping get plain text input.
 */
private fun keyboardType(purpose: UserTextFieldPurpose?): KeyboardType = when (purpose) {
    UserTextFieldPurpose.EMAIL -> KeyboardType.Email
    UserTextFieldPurpose.PASSWORD -> KeyboardType.Password
    UserTextFieldPurpose.PHONE_NUMBER -> KeyboardType.Phone
    else -> KeyboardType.Text
}
