package app.basket3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.account.AccountTextField
import app.basket2.AddToBasketResultHandler
import app.di.ApiClient
import app.layout.DimensionUtils
import app.login.LoginViewModel
import app.navigation.VennNavigator
import app.pricing.PriceFormatter
import app.ui.countdown.CountdownComposables
import config.ButtonLinker
import config.VennConfig
import app.vennconfig.VennConfigImpl
import app.view.ViewExtensions
import java.io.Serializable
import javax.inject.Inject

class BasketSheetFragment : SheetFragmentBase() {
    @Inject
    lateinit var router: VennNavigator

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var resourceProvider: ApiClient

    @Inject
    lateinit var currencyUtils: PriceFormatter

    @Inject
    lateinit var addToBasketViewUtil: AddToBasketResultHandler

    override fun isDraggable(): Boolean {
        return true
    }

    override fun shouldExpandOnOpen(): Boolean {
        return true
    }

    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val context: Context = requireContext()
        val linearLayout = LinearLayout(context)
        // 1 is LinearLayout.VERTICAL, so the spacer stacks above the compose content.
        linearLayout.setOrientation(1)
        val view = View(requireContext())
        // 0 is a fully transparent colour, so only the spacer's height shows.
        view.setBackgroundColor(0)
        // Transparent spacer above the sheet content
        ViewExtensions.setHeight(view, DimensionUtils.dpToPx(15))
        linearLayout.addView(view)
        val composeView = ComposeView(requireContext())
        val arguments: Bundle? = getArguments()
        val serializable: Serializable? = if (arguments != null) arguments.getSerializable("selectedTab") else null
        // A missing bundle, a missing key or a value of another type all fall back to the Basket
        // tab.
        val tab: SelectedTab = (serializable as? SelectedTab) ?: SelectedTab.Basket
        composeView.setContent {
            AccountTextField.ThemedContent(vennConfig, resourceProvider, false) {
                val sheetModifier: Modifier =
                    CountdownComposables.cornerModifier((vennConfig as VennConfigImpl).themeConfig.bottomSheetCornerOverride)
                Column(sheetModifier) {
                    // The arguments are read again inside the composition, so a recomposition sees
                    // the fragment's current bundle.
                    val sheetArguments: Bundle? = getArguments()
                    val z: Boolean
                    val z2: Boolean
                    // With no bundle the nav bar defaults to shown. A bundle without the key makes
                    // getBoolean return false, which hides it.
                    if (sheetArguments != null) {
                        z =
                            sheetArguments.getBoolean("SHOW_NAV_BAR")
                    } else {
                        z = true
                    }
                    // The tab bar defaults to hidden either way: no bundle gives false, and so
                    // does a missing key.
                    if (sheetArguments != null) {
                        z2 =
                            sheetArguments.getBoolean("SHOW_TAB_BAR")
                    } else {
                        z2 = false
                    }
                    // The login model is remembered with this fragment as its key. It survives
                    // recomposition and is only rebuilt if the key changes.
                    BasketWishlistScreen(
                        null,
                        requireActivity(),
                        addToBasketViewUtil,
                        tab,
                        router,
                        buttonLinker,
                        currencyUtils,
                        vennConfig,
                        childFragmentManager,
                        z,
                        z2,
                        remember(this@BasketSheetFragment) { LoginViewModel(this@BasketSheetFragment, 11) }
                    )
                }
            }
        }
        // The compose view is added after the spacer, so it is laid out beneath it.
        linearLayout.addView(composeView)
        return linearLayout
    }
}
