/*
 * Builds the login and registration screen from the theme config in ThemeLocal, always reading the
 * Cardano style entries. It picks the login or signup theme from the current preference and works
 * out the selected and unselected tab button themes. These go, with the state, the form state and
 * every callback, into LoginRegisterScreen inside a BoxContainer.
 */
package app.login4

import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import app.ui.content.BoxContainer
import app.linking.ButtonLinker
import app.login3.LoginRegisterState
import app.prefs.VennSharedPreferences
import app.theme.local.ThemeLocal
import app.theme.mapping.Typefaces
import app.ui.locals.CompositionLocals
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.login.LoginPreference

val defaultSpacing = 14.0f

@Composable
fun LoginScreen(
    uiState: LoginRegisterState,
    typefaces: Typefaces,
    buttonLinker: ButtonLinker,
    vennSharedPreferences: VennSharedPreferences,
    onPreferenceChange: (LoginPreference) -> Unit,
    onValueChange: (LoginScreenInputField, String) -> Unit,
    onForgotPasswordClick: () -> Unit,
    onSkipForNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSignUpClick: () -> Unit,
    onUpdateCheckboxList: (ToggleOption) -> Unit,
    onPhoneCountryCodeChange: (PhoneCountry) -> Unit,
) {
    val themeConfig = ThemeLocal.current
    val style = VennStyles.Cardano
    val signupTheme = themeConfig.signupTheme[style]
    val loginTheme = themeConfig.loginTheme[style]

    // Any preference other than Login selects the signup theme. Either theme may be null when the
    // style has no entry.
    val resolvedTheme = if (uiState.loginPreference == LoginPreference.Login) {
        loginTheme
    } else {
        signupTheme
    }

    val formState = CompositionLocals.LocalFormState.current

    // Tab button themes: the signup theme wins when it defines a selected button,
    // then the login theme, then one generated from the resolved theme.
    val selectedState = uiState.loginPreference
    val tabTheme = when {
        signupTheme?.selectedButton != null -> {
            signupTheme.selectedButton ?: signupTheme.defaultTabButtonTheme(true)
        }
        // Reached when the signup theme has no selected button. The login theme is then used even
        // when the preference is Signup.
        loginTheme != null -> {
            loginTheme.selectedButton ?: loginTheme.defaultTabButtonTheme(true)
        }
        // Reached only when loginTheme is null, so resolvedTheme can be non-null here only for a
        // non-Login preference. Example: with Signup, no login theme and a signup theme without a
        // selected button, this calls generateTabButtonTheme(true).
        resolvedTheme != null -> {
            resolvedTheme.generateTabButtonTheme(selectedState == LoginPreference.Signup)
        }
        else -> null
    }

    // Uses the same precedence as tabTheme, and is still keyed on the signup theme's
    // selectedButton rather than its unselectedButton.
    val unselectedTab = when {
        signupTheme?.selectedButton != null -> {
            signupTheme.unselectedButton ?: signupTheme.defaultTabButtonTheme(false)
        }
        loginTheme != null -> {
            loginTheme.unselectedButton ?: loginTheme.defaultTabButtonTheme(false)
        }
        resolvedTheme != null -> {
            resolvedTheme.generateTabButtonTheme(selectedState == LoginPreference.Signup)
        }
        else -> null
    }

    // The selectedTabTheme argument below always gets loginTheme, whatever the preference, while
    // theme gets the resolved one.
    BoxContainer(
        modifier = d_2.c,
        content = {
            LoginRegisterScreen(
                theme = resolvedTheme,
                loginTheme = loginTheme,
                signupTheme = signupTheme,
                state = uiState,
                buttonLinker = buttonLinker,
                onForgotPasswordClick = onForgotPasswordClick,
                formState = formState,
                onPreferenceChange = onPreferenceChange,
                onSkipClick = onSkipForNowClick,
                tabButtonTheme = tabTheme,
                tabButtonSecondaryTheme = unselectedTab,
                onValueChange = onValueChange,
                onLoginClick = onLoginClick,
                onSignUpClick = onSignUpClick,
                vennSharedPreferences = vennSharedPreferences,
                onPhoneCountryCodeChange = onPhoneCountryCodeChange,
                selectedTabTheme = loginTheme,
                onUpdateCheckboxList = onUpdateCheckboxList,
                typefaces = typefaces,
            )
        },
    )
}

/**
 * Builds a new LabelTheme on each call, with centred alignment, a fixed text style, fixed padding
 * and a fixed background string, so callers share no instance.
 */
fun defaultLabelTheme(): LabelTheme {
    return LabelTheme(
        alignment = LabelAlignment.Center,
        textStyle = TextStyle("medium", 14, "#8F8F8F", false),
        padding = Padding(8, 0, 0, 0),
        backgroundColor = "#00FFFFFF",
    )
}
