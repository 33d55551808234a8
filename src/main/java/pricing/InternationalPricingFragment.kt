/*
 * Shows a full-screen dialog built with Compose that renders international pricing options as
 * clickable rows and bolds the selected one. When the fragment attaches, it wraps the context and
 * injects itself once, reading VennConfig from a component that is created lazily. getContext and
 * onGetLayoutInflater hand out component-aware wrappers, and the view model factory comes from
 * DefaultViewModelFactories. onCreateView hosts PricingDialogContent in a ComposeView.
 */
package pricing

import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import com.dorravex.model.config.InternationalPricingOption
import config.VennConfig
import app.di.FragmentComponentImpl
import java.util.Currency
import java.util.Locale

class InternationalPricingFragment : DialogFragment(), GeneratedComponentManager<Any> {
    /**
     * Created through the overridden defaultViewModelProviderFactory below.
     */
    val viewModel by viewModels<PricingViewModel>()
    var contextWrapper: ContextWrapper? = null
    var vennConfig: VennConfig? = null
    /**
     * Set from the getContext fix flag; when true, getContext keeps returning the wrapper after
     * the base context becomes null.
     */
    var contextInjected: Boolean = false
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val lock = Any()
    /**
     * Both onAttach overloads call injectFragment, and this flag makes injection run only once.
     */
    var fragmentInjected: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectFragment()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val currentContext = contextWrapper
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the old one.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        injectFragment()
    }

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: the lock is taken only while no manager exists yet, so at most
        // one is built.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    @Composable
    fun renderPricingOption(option: InternationalPricingOption, selectedOption: MutableState<*>) {
        val allLocales = Locale.getAvailableLocales()
        var locale: Locale? = null
        // Takes the first available locale whose country matches the option's code regardless of
        // case; a null countryCode never matches, so locale stays null.
        for (candidate in allLocales) {
            val upperCaseCountryCode = candidate.country.uppercase(Locale.UK)
            val targetCountryCode = option.countryCode?.uppercase(Locale.UK)
            if (upperCaseCountryCode == targetCountryCode) {
                locale = candidate
                break
            }
        }

        // With no matching locale, both parts are empty and the row shows just " - ".
        val displayString =
            locale?.displayName.orEmpty() + " - " + locale?.let { Currency.getInstance(it).symbol }.orEmpty()

        // Keyed on the fragment and the option, so a new handler is built only when the option
        // changes.
        val onClick = remember(this@InternationalPricingFragment, option) {
            PricingOptionClick(this@InternationalPricingFragment, option)
        }
        // The row is bold only when the currency codes match ignoring case and the country codes
        // match exactly: EUR/DE against eur/DE is bold, but EUR/de against EUR/DE is not. A
        // non-option selected value makes the cast throw.
        Text(
            displayString,
            Modifier.fillMaxWidth().padding(12.dp).clickable(onClick = onClick),
            fontWeight = if (option.currencyCode?.uppercase(Locale.ROOT) == (selectedOption.value as InternationalPricingOption).currencyCode?.uppercase(Locale.ROOT) && (option.countryCode == (selectedOption.value as InternationalPricingOption).countryCode)) FontWeight.Bold else FontWeight.Normal,
        )
        Divider(color = Color.LightGray)
    }

    private fun initContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper is built once from the base context and then reused until the fragment
            // is recreated.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectFragment() {
        if (!fragmentInjected) {
            fragmentInjected = true
            val generatedComponent = generatedComponent() as FragmentComponentImpl
            vennConfig = generatedComponent.appComponent.vennConfigProvider.get()
            val featureComponent = generatedComponent.featureComponent
            featureComponent.buttonLinkerProvider.get()
            featureComponent.createRouter()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            // Full width (-1, MATCH_PARENT) and height wrapping the content (-2, WRAP_CONTENT).
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            setContent(
                composableLambdaInstance(368922664, true, PricingDialogContent(this@InternationalPricingFragment)) as @Composable () -> Unit
            )
        }
        return composeView
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Cloned so that views inflated through it get the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        val dialogBox = dialog
        if (dialogBox != null) {
            val window = dialogBox.window
            if (window != null) {
                // Runs in onResume, once the dialog window exists. It replaces the window
                // attributes with MATCH_PARENT in both directions.
                window.setAttributes(WindowManager.LayoutParams(-1, -1))
            }
        }
    }
}
