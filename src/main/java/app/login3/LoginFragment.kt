/*
 * Shows a login or signup form as a fragment whose Compose content is picked by the login style
 * configured for the login screen. onCreate seeds the view model's state flow with the form fields
 * for that style and the login preference from the arguments, loads checkboxes for one style, then
 * blocks while the user's country is detected and merges it into the same state. onCreateView then
 * builds a ComposeView whose LoginScreen is handed that flow, so the screen starts from the seeded
 * state and sees later updates. The injected fields must be set before onCreate runs, because
 * onCreate and the Compose content both read them.
 */
package app.login3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import app.navigation.OnboardingNavigator
import app.navigation.VennNavigator
import app.theme.mapping.LoginScreenState
import app.startup2.ThemeTypefaces
import app.login3.InjectableFragment
import app.ui.theme.ApiClient
import config.ButtonLinker
import config.VennConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.LoginPreference
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.LoginTheme
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import kotlin.coroutines.EmptyCoroutineContext

class LoginFragment : InjectableFragment() {

    /**
     * Every injected dependency is lateinit, so reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var router: VennNavigator
    @Inject
    lateinit var okHttpClient: OkHttpClient
    @Inject
    lateinit var buttonLinker: ButtonLinker
    @Inject
    lateinit var onboardingNavigator: OnboardingNavigator
    @Inject
    lateinit var themeTypefaces: ThemeTypefaces
    @Inject
    lateinit var apiClient: ApiClient

    /**
     * Read on first access only; the unchecked cast throws ClassCastException if the argument is
     * not a String, and onCreate forces preference the same way.
     */
    private val screenType: String by lazy { BundleArgumentReader(this, 2).invoke() as String }
    private val preference by lazy { BundleArgumentReader(this, 3).invoke() as LoginPreference }
    private val uuid by lazy { arguments?.getString(BUNDLE_ARG_UUID) }
    private val name by lazy { arguments?.getString(BUNDLE_ARG_NAME) }
    private val productEngraving by lazy { arguments?.getString(BUNDLE_ARG_PRODUCT_ENGRAVING) }
    /**
     * Scoped to this fragment; onCreate assigns uiState.value outright each time it runs, so a
     * recreated fragment resets the loading flags and checkbox list to their defaults.
     */
    val viewModel by viewModels<LoginViewModel>()

    /** The login's router state (bundle argument "router_type"): it picks where a finished login goes. */
    val screenState: Lazy<LoginScreenState> = lazy { BundleArgumentReader(this, 4).invoke() as LoginScreenState }

    /**
     * Returns the injected config, while onCreate reads the view model's configManager instead.
     */
    val configManager: VennConfig get() = vennConfig

    override fun shouldShowBottomNav(): Boolean {
        // valueOf throws IllegalArgumentException if the argument does not name a LoginScreenType
        // constant; the bottom nav is hidden only for AppLogin.
        val t : LoginScreenType = LoginScreenType.valueOf(screenType)
        return t != LoginScreenType.AppLogin
    }
    override fun getScreenName(): String {
        return "login"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field list depends on style and preference. For example, Einstein or Euler with
        // Signup gives FIRSTNAME, LASTNAME, EMAIL and PASSWORD, and with any other preference only
        // EMAIL and PASSWORD. Hypatia always gives the four fields, and a style not listed gives
        // an empty list.
        viewModel.uiState.value = LoginRegisterState(
            preferences = preference,
            checkboxList = emptyList(),
            userInputInfo = when (val styles = VennStyles.getStyle(viewModel.configManager.getInfoConfig(), ScreenConfigurations.LoginScreen)) {
                VennStyles.Hypatia -> listOf(
                    UserTextFieldInputData(UserTextFieldPurpose.FIRSTNAME),
                    UserTextFieldInputData(UserTextFieldPurpose.LASTNAME),
                    UserTextFieldInputData(UserTextFieldPurpose.EMAIL),
                    UserTextFieldInputData(UserTextFieldPurpose.PASSWORD)
                )

                VennStyles.Einstein -> {
                    when (preference) {
                        LoginPreference.Signup -> listOf(
                            UserTextFieldInputData(UserTextFieldPurpose.FIRSTNAME),
                            UserTextFieldInputData(UserTextFieldPurpose.LASTNAME),
                            UserTextFieldInputData(UserTextFieldPurpose.EMAIL),
                            UserTextFieldInputData(UserTextFieldPurpose.PASSWORD)
                        )

                        else -> listOf(
                            UserTextFieldInputData(UserTextFieldPurpose.EMAIL),
                            UserTextFieldInputData(UserTextFieldPurpose.PASSWORD),
                        )
                    }
                }

                VennStyles.Euler -> {
                    when (preference) {
                        LoginPreference.Signup -> listOf(
                            UserTextFieldInputData(UserTextFieldPurpose.FIRSTNAME),
                            UserTextFieldInputData(UserTextFieldPurpose.LASTNAME),
                            UserTextFieldInputData(UserTextFieldPurpose.EMAIL),
                            UserTextFieldInputData(UserTextFieldPurpose.PASSWORD)
                        )

                        else -> listOf(
                            UserTextFieldInputData(UserTextFieldPurpose.EMAIL),
                            UserTextFieldInputData(UserTextFieldPurpose.PASSWORD)
                        )
                    }
                }
                VennStyles.Cardano -> {
                    // A missing entry yields a null theme, which leaves just the four base fields.
                    // An entry of another type makes the cast throw.
                    val theme = viewModel.configManager.getThemeConfig().signupTheme[styles] as LoginTheme?
                    val availableTextFields = theme?.availableTextFields
                    val defaultFields = availableTextFields?.defaultFields

                    // Order is fixed: the four base fields come first, then PHONE_NUMBER if
                    // enabled, then custom fields in config order. So a config with the phone
                    // enabled and two custom fields gives seven entries.
                    buildList {
                        add(UserTextFieldInputData(UserTextFieldPurpose.FIRSTNAME))
                        add(UserTextFieldInputData(UserTextFieldPurpose.LASTNAME))
                        add(UserTextFieldInputData(UserTextFieldPurpose.EMAIL))
                        add(UserTextFieldInputData(UserTextFieldPurpose.PASSWORD))
                        
                        // Add phone number if enabled
                        if (defaultFields?.phoneNumber == true) {
                            add(UserTextFieldInputData(UserTextFieldPurpose.PHONE_NUMBER))
                        }
                        
                        // Add custom fields
                        availableTextFields?.customFields?.forEach { customField ->
                            add(UserTextFieldInputData(customField.purpose))
                        }
                    }
                }
                else -> listOf()
            },
        )
        
        // Load checkbox data
        if (VennStyles.getStyle(viewModel.configManager.getInfoConfig(), ScreenConfigurations.LoginScreen) == VennStyles.Einstein) {
            // Only Einstein loads checkboxes; every other style keeps the empty checkboxList set
            // above.
            viewModel.updateCheckBoxes(preference, VennStyles.Einstein)
        }
        
        // Detect the user's country
        val detectedCountry = runBlocking(EmptyCoroutineContext) {
            // runBlocking holds onCreate until the runner returns, so the country is already in
            // the state before onCreateView builds the screen.
            StateFetchRunner(viewModel).run()
        }
        // update replaces the state through copy, keeping the fields and checkboxes written above.
        viewModel.uiState.update { state ->
            state.copy(detectedCountry = detectedCountry)
        }
    }
    

    /**
     * Runs after onCreate, so the flow handed to the Compose content is already seeded.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).also { setLoginContent(it) }

    /** Puts the login screen of the fragment's style on [composeView] (BundleArgumentReader kind 0: the fragment's own view). */
    fun setLoginContent(composeView: ComposeView) {
        composeView.apply {
            // The style is resolved once per call, outside setContent, so recompositions reuse the
            // same key.
            val key = VennStyles.getStyle(
                vennConfig.getInfoConfig(),
                ScreenConfigurations.LoginScreen
            )
            setContent {
                Column {
                    var error = ""
                    when (key) {
                        // Only these four styles render anything; any other style leaves the
                        // Column empty.
                        VennStyles.Hypatia, VennStyles.Einstein, VennStyles.Euler, VennStyles.Cardano -> {
                            ButtonLinker.ColoredScreen(
                                key,
                                LocalContext.current,
                                themeTypefaces = themeTypefaces
                            ) {
                                // uiState is passed as the flow itself, not a snapshot.
                                // onForgotPassword is non-null only for Cardano, because takeIf
                                // yields null for every other style. getPrivacyHints is called
                                // again on each recomposition of this block.
                                LoginScreen(
                                    vennConfig = vennConfig,
                                    buttonLinker = buttonLinker,
                                    router = router,
                                    okHttpClient = okHttpClient,
                                    preference = preference,
                                    styles = key,
                                    themeTypefaces = themeTypefaces,
                                    error = error,
                                    uiState = viewModel.uiState,
                                    privacyHints = apiClient.getPrivacyHints(),
                                    onboardingNavigator = onboardingNavigator,
                                    // Cardano's "forgot password" opens the forgot-password screen (action 7).
                                    onForgotPassword = ScreenActionLambda(7, this@LoginFragment).takeIf { key == VennStyles.Cardano },
                                )
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }


    /**
     * Only the UUID, name and product engraving keys are read here by name; the other arguments
     * are read through BundleArgumentReader.
     */
    companion object {
        const val BUNDLE_ARG_SCREEN_TYPE = "BUNDLE_LOGIN_SCREEN_TYPE"
        const val BUNDLE_ARG_PREFERENCE = "BUNDLE_LOGIN_PREFERENCE"
        const val BUNDLE_ARG_ROUTER_TYPE = "router_type"
        const val BUNDLE_ARG_TOOLBAR_TYPE = "BUNDLE_TOOLBAR_TYPE"
        const val BUNDLE_ARG_UUID = "BUNDLE_UUID"
        const val BUNDLE_ARG_NAME = "BUNDLE_NAME"
        const val BUNDLE_ARG_PRODUCT_ENGRAVING = "BUNDLE_PRODUCT_ENGRAVING"
    }
}
