package pricing

import H0.q_2
import N2.c_2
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
import com.dorravex.model.config.InternationalPricingOption
import config.VennConfig
import app.product.ui2.FragmentComponent
import app.compose.components.F2_2
import k0.S2_2
import java.util.Currency
import java.util.Locale
import app.booking.ui.ActionDispatcher
import lambdas.ContentLambda
import o1.s

/**
 * Dialog listing international pricing options; the component manager, context wrapper and
 * injection flags are set up lazily on attach.
 */
class InternationalPricingFragment : DialogFragment(), El.b_2 {
    val viewModel by viewModels<PricingViewModel>()
    var contextWrapper: Cl.j_2? = null
    var vennConfig: VennConfig? = null
    var contextInjected: Boolean = false
    @Volatile
    var componentManager: Cl.f_2? = null
    val lock = Any()
    var fragmentInjected: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectFragment()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val currentContext = contextWrapper
        // A second attach must come from the same activity, since the wrapper is built once and
        // never replaced.
        Mq.i_2.i(currentContext == null || Cl.f_2.c(currentContext) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        injectFragment()
    }

    override fun getContext(): Context? {
        // Returns null before any context exists, unless injection already succeeded on an earlier
        // attach.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return w.e_2.z(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Double-checked locking with the volatile field builds the component manager once even when
     * called from several threads.
     */
    override fun h0(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = Cl.f_2(this)
                }
            }
        }
        return componentManager!!.h0()
    }

    @Composable
    fun renderPricingOption(option: InternationalPricingOption, selectedOption: A6.c_2) {
        // Picks the first available locale whose country matches the option's country, ignoring
        // case; stays null when none match or the code is null.
        val allLocales = Locale.getAvailableLocales()
        var locale: Locale? = null
        for (candidate in allLocales) {
            val upperCaseCountryCode = candidate.country.uppercase(Locale.UK)
            val targetCountryCode = option.countryCode?.uppercase(Locale.UK)
            if (upperCaseCountryCode == targetCountryCode) {
                locale = candidate
                break
            }
        }

        // With no matching locale the label has no display name and an empty symbol.
        val displayString = S2_2.b(
            locale?.displayName, " - ", locale?.let { Currency.getInstance(it).symbol }.orEmpty()
        )

        // Keyed on the fragment and option so recomposition reuses the same click handler for one
        // option.
        val onClick = remember(this@InternationalPricingFragment, option) {
            ActionDispatcher(9, this@InternationalPricingFragment, option)
        }
        F2_2.b(
            displayString,
            Modifier.fillMaxWidth().padding(12.dp).clickable(onClick = onClick),
            0L,
            0L,
            if (option.currencyCode?.uppercase(Locale.ROOT) == (selectedOption.b as InternationalPricingOption).currencyCode?.uppercase(Locale.ROOT) && (option.countryCode == (selectedOption.b as InternationalPricingOption).countryCode)) s.j else s.g,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null
        )
        c_2.e(null, q_2.b, 0.0f, 0.0f)
    }

    /**
     * Runs once; later calls keep the first wrapper even if the context changes.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = Cl.j_2(super.getContext(), this)
            contextInjected = io.channel.com.bumptech.glide.c_2.H(super.getContext())
        }
    }

    private fun injectFragment() {
        // The flag is set before injection starts, so a failure partway through is not retried.
        if (!fragmentInjected) {
            fragmentInjected = true
            val generatedComponent = h0() as FragmentComponent
            vennConfig = generatedComponent.appComponent.vennConfigProvider.get()
            val featureComponent = generatedComponent.featureComponent
            featureComponent.buttonLinkerProvider.get()
            featureComponent.prepare()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            // Fills the width and wraps the content height.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            setContent(
                v0.b_2(ContentLambda(this@InternationalPricingFragment, 7), true, 368922664)
            )
        }
        return composeView
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Inflaters are cloned onto the wrapped context so inflated views see the injected
        // context.
        return inflater.cloneInContext(Cl.j_2(inflater, this))
    }

    override fun onResume() {
        super.onResume()
        val dialogBox = dialog
        if (dialogBox != null) {
            val window = dialogBox.window
            if (window != null) {
                // Makes the dialog window fill the screen in both dimensions, reapplied each time
                // it resumes.
                window.setAttributes(WindowManager.LayoutParams(-1, -1))
            }
        }
    }
}
