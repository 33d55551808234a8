/*
 * Hosts the settings screen as a Hilt-injected fragment whose UI is a Compose view. On creation it
 * starts locale selection in the currency view model. Once the view exists, it stores a shown flag
 * and, while started, collects the screen's theme style through StyleCollectorAction. The opening
 * state, read lazily from the arguments, decides whether the bottom navigation shows.
 */
package app.settings3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.theme.ApiClient
import config.ButtonLinker
import kotlinx.coroutines.launch
import storage.PreferenceStore
import config.VennConfig
import app.currency.CurrencyViewModel
import app.currency.selectLocale
import app.navigation.VennNavigator
import preferences.VennSharedPreferences
import app.theme.mapping.LoginScreenState
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : InjectableFragment() {
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var sharedConfig: ButtonLinker
    @Inject lateinit var analytics: ApiClient
    @Inject lateinit var vennSharedPreferences: VennSharedPreferences
    @Inject
    lateinit var router: VennNavigator

    // State the screen was opened with, taken from the fragment arguments.
    val screenState: LoginScreenState by lazy {
        // The key is the enum class's simple name; a missing bundle, a missing key or a value of
        // another type all fall back to START.
        arguments?.getSerializable(LoginScreenState::class.java.simpleName) as? LoginScreenState
            ?: LoginScreenState.START
    }

    val settingsViewModel: SettingsViewModel by viewModels()
    val localeViewModel: CurrencyViewModel by viewModels()

    /**
     * Opened with START, including when no state was passed, the bottom navigation is hidden; any
     * other state shows it.
     */
    override fun shouldShowBottomNav(): Boolean = screenState != LoginScreenState.START

    override fun getScreenName(): String = "settings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on the fragment's lifecycle scope, so locale selection is cancelled if the fragment
        // is destroyed first.
        lifecycleScope.launch { localeViewModel.selectLocale() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                val theme =
                    VennStyles.getTheme(
                        vennConfig.themeConfig.settingsTheme,
                        vennConfig.infoConfig,
                        ScreenConfigurations.Settings,
                    )
                // The UI comes from ThemeContent built around this fragment and invoked directly
                // with the current composer.
                ThemeContent(this@SettingsFragment).invoke(currentComposer, 0)
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the settings-shown flag every time the view is created.
        PreferenceStore.putBoolean(vennSharedPreferences.preferences, "settingsShown", true)
        // Looks up the settings theme from the theme and info config, keeping only its style.
        val style =
            VennStyles.getTheme(
                vennConfig.themeConfig.settingsTheme,
                vennConfig.infoConfig,
                ScreenConfigurations.Settings,
            ).style
        // The collector runs only while the fragment is at least STARTED and is suspended when it
        // stops.
        lifecycleScope.launchWhenStarted {
            StyleCollectorAction(style, this@SettingsFragment)(this)
        }
    }
}
