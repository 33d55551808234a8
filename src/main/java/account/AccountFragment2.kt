package account

import app.booking.ui.SwitchFunction0
import com.dorravex.android.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale

import com.google.android.material.chip.Chip

import app.booking.ui.CallbackDispatcher
import app.click.ClickableRowView
import app.theme.mapping.Router
import app.orders.OrderFragment
import app.wishlist.BookmarksFragment
import app.ui.binding.AccountFragmentBinding
import app.support2.ColorUtils2
import config.ButtonLinker
import config.VennConfig
import constants.AppConstants
import viewmodel.Repository
import app.util.dpToPx
import preferences.VennSharedPreferences
import app.ui.theme.ApiClient
import login.ListenerCallbacks
import loyaltylion.FirstStartupServiceLazy
import ui.attachToScroll

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountFragment2 : HiltInjectedFragmentAlt() {

    private lateinit var binding: AccountFragmentBinding

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var buttonLinker: ButtonLinker

    @Inject
    lateinit var appConstants: AppConstants

    @Inject
    lateinit var firstStartupServiceLazy: FirstStartupServiceLazy

    @Inject
    lateinit var resourceProvider: ApiClient

    @Inject
    lateinit var accountService: ListenerCallbacks

    private val viewModel: LocaleViewModel by viewModels()

    /** The toolbar type the screen was opened with (the "BUNDLE_TOOLBAR_TYPE" argument), read on first use. */
    val toolbarStyle: Lazy<Any?> = lazy(SwitchFunction0(this, 15))

    /**
     * Computed once, on first read, so logging in or out later does not change this value for the
     * same fragment instance.
     */
    private val isLoggedIn: Boolean by lazy { vennSharedPreferences.customer != null }


    /**
     * The bottom navigation is shown only when a customer was stored at the time isLoggedIn was
     * first read.
     */
    override fun shouldShowBottomNav() = isLoggedIn

    override fun getScreenName(): String = "account"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        val rootView = inflater.inflate(R.layout.account_fragment, container, false)
        // binding is lateinit: any use of it before this line throws
        // UninitializedPropertyAccessException.
        binding = app.ui.binding.AccountFragmentBinding.bind(rootView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // also returns its receiver, so the run branch executes only when logoOverride() is null;
        // otherwise Coil loads the override url into the icon, scaled to fit.
        vennConfig.getThemeConfig().logoOverride()?.also { logoOverride ->
            Coil.imageLoader(binding.launcherIconImageView.context).enqueue(
                ImageRequest.Builder(binding.launcherIconImageView.context).apply {
                    data(logoOverride.url)
                    target(binding.launcherIconImageView)
                    scale(Scale.FIT)
                }.build()
            )
        } ?: run {
            binding.launcherIconImageView.setImageDrawable(resourceProvider.getDeleteDrawable())
        }

        binding.appBarLayout.attachToScroll(binding.scrollView)
        // Only applied when a background color is configured; Color.BLACK is the default passed to
        // parseColorOrDefault.
        vennConfig.getThemeConfig().accountBackgroundColor?.also {
            binding.scrollView.setBackgroundColor(ColorUtils2.parseColorOrDefault(Color.BLACK, it.color))
        }
        binding.versionTextView.text = "1.1.20047"

        vennConfig.getInfoConfig().copyrightText?.also {
            binding.copyrightMessageTextView.setVisibility(View.VISIBLE)
            binding.copyrightMessageTextView.text = it
        }

        // Fills the name, tag chips and button text from the stored customer, so it needs binding
        // to be set already.
        updateCustomerInfo()
        // The same button logs in a guest or logs out a customer; onAccountButtonClicked decides
        // by the stored customer.
        binding.logoutButton.setOnClickListener { onAccountButtonClicked() }
        // Rows appear on screen in the order they are added to this list.
        val profileSectionItems = ArrayList<ClickableRowItem>()
        profileSectionItems.add(ClickableRowItem(R.drawable.icon_heart, getString(R.string.wishlist)) {
            router.showFragment(BookmarksFragment(), "bookmarks", true)
        })
        profileSectionItems.add(ClickableRowItem(R.drawable.icon_bag, getString(R.string.my_orders)) {
            router.showFragment(OrderFragment(), "orders", true)
        })
        profileSectionItems.add(ClickableRowItem(R.drawable.icon_location, getString(R.string.my_details)) {
            router.showAddresses()
        })

        // When the loyalty flag is off, no loyalty row is added; a null program name becomes an
        // empty row title, which is also passed as the web view's title.
        if (vennConfig.getInfoConfig().loyaltyLion) {
            val loyaltyProgramName = vennConfig.getThemeConfig().loyaltyProgramName ?: ""
            profileSectionItems.add(
                ClickableRowItem(
                    R.drawable.icon_reward,
                    loyaltyProgramName
                ) {
                    // The dashboard path is appended directly to the fixed base address, with
                    // containsNavigation set to true.
                    router.showWebView("https://api.shopbuilder.example" + firstStartupServiceLazy.dashboardPath(), loyaltyProgramName, true, containsNavigation = true)
                }
            )
        }

        profileSectionItems.add(ClickableRowItem(R.drawable.icon_tick, getString(R.string.my_preferences)) {
            router.showSettings()
        })
        // Optional links are checked when the rows are built and read again on click; if one is
        // null by then, return@ClickableRowItem leaves the click handler without opening anything.
        if (vennConfig.getInfoConfig().profileReturnsLink != null) {
            profileSectionItems.add(ClickableRowItem(R.drawable.icon_return, getString(R.string.start_a_return)) {
                router.openUrl(vennConfig.getInfoConfig().profileReturnsLink ?: return@ClickableRowItem)
            })
        }

        addItemRows(binding.profileSectionLayout, profileSectionItems)

        val contactSectionItems = ArrayList<ClickableRowItem>()


        if (vennConfig.getInfoConfig().profilePhoneLink != null) {
            contactSectionItems.add(ClickableRowItem(R.drawable.icon_phone, getString(R.string.call_us)) {
                router.openUrl(vennConfig.getInfoConfig().profilePhoneLink ?: return@ClickableRowItem)
            })
        }
        if (vennConfig.getInfoConfig().profileWhatsappLink != null) {
            contactSectionItems.add(ClickableRowItem(R.drawable.icon_whatsapp, getString(R.string.whatsapp)) {
                router.openUrl(vennConfig.getInfoConfig().profileWhatsappLink ?: return@ClickableRowItem)
            })
        }


        if (vennConfig.getInfoConfig().emailLink != null) {
            contactSectionItems.add(ClickableRowItem(R.drawable.icon_email, getString(R.string.email)) {
                router.openUrl(vennConfig.getInfoConfig().emailLink ?: return@ClickableRowItem)
            })
        }
        // Title, rows and box are shown together, only when at least one contact link is
        // configured.
        if (contactSectionItems.size > 0) {
            binding.contactSectionTitle.visibility = View.VISIBLE
            addItemRows(binding.contactSectionLayout, contactSectionItems)
            binding.contactSectionBox.visibility = View.VISIBLE
        }

        val settingSectionItems = ArrayList<ClickableRowItem>()
        // A missing currency list counts as zero. With one code the row is skipped; with two or
        // more it is added. All three settings rows open the same settings screen.
        if ((vennConfig.getInfoConfig().currencyCodes?.size ?: 0) > 1) {
            settingSectionItems.add(
                ClickableRowItem(
                    R.drawable.icon_currency,
                    getString(R.string.currency)
                ) { router.showSettings() })
        }

        if (vennConfig.getInfoConfig().countryMappings.size > 1) {
            settingSectionItems.add(
                ClickableRowItem(
                    R.drawable.icon_hat,
                    getString(R.string.country)
                ) { router.showSettings() })
        }

        if (vennConfig.getInfoConfig().enabledLanguages.size > 1) {
            settingSectionItems.add(
                ClickableRowItem(
                    R.drawable.icon_language,
                    getString(R.string.language)
                ) { router.showSettings() })
        }

        if (settingSectionItems.size > 0) {
            binding.settingsSectionTitle.visibility = View.VISIBLE
            addItemRows(binding.settingsSectionLayout, settingSectionItems)
            binding.settingsSectionBox.visibility = View.VISIBLE
        }

        val logoutSectionItems = ArrayList<ClickableRowItem>()
        // Logging out here opens baseUrl + "account/logout" through the router; no separator is
        // inserted, so the address is only well formed if baseUrl ends with a slash.
        logoutSectionItems.add(
            ClickableRowItem(R.drawable.icon_exit, getString(R.string.logout)) {
                router.openUrl(
                    vennConfig.getEnvironmentConfig().baseUrl + "account/logout"
                )
            })
        addItemRows(binding.logoutSectionLayout, logoutSectionItems)
        // Both observers run on the IO dispatcher and are tied to the view lifecycle, so they stop
        // when the view is destroyed.
        // The view model is made here, on the main thread, as Hilt's view models must be (made on
        // an IO thread, two observers could make one each, the first cleared off the main thread).
        val viewModel = viewModel
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.observeIfNeedsIntercom()
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.observeIfShowBasket()
        }
    }

    /**
     * The button under the name: a guest opens the login screen (CallbackDispatcher case 6); a
     * customer is logged out (the session and cached data are cleared) and the header shows the
     * guest's again.
     */
    private fun onAccountButtonClicked() {
        if (vennSharedPreferences.customer == null) {
            CallbackDispatcher(this, 6).invoke(null)
            return
        }
        // The customer and the header are reset inside the callback passed to clearCachedData;
        // isLoggedIn keeps its first value.
        viewModel.clearCachedData {
            vennSharedPreferences.customer = null
            binding.customerTagMessages.removeAllViews()
            binding.customerTagMessages.setVisibility(View.GONE)
            binding.customerName.text = ""
            binding.logoutButton.setText(R.string.account_log_in)
        }
    }

    /**
     * Appends to the layout's existing children without clearing them, so calling this twice for
     * one layout duplicates rows. For 3 items the layout gains row, divider, row, divider, row: 5
     * views.
     */
    private fun addItemRows(
        linearLayout: LinearLayout,
        clickableRowItems: List<ClickableRowItem>
    ) {
        // Each row fills the layout's width and runs its item's onClickListener when tapped.
        clickableRowItems.forEachIndexed { i, item ->
            linearLayout.addView(
                ClickableRowView(linearLayout.context, null, 0, 0).also {
                    it.setTitle(item.title)
                    it.setIcon(item.iconId)
                    it.setOnClickListener {
                        item.onClickListener()
                    }
                },
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // Skipping the last index leaves no divider under the final row.
            if (i != clickableRowItems.size - 1) {
                // The divider is styled with Default_BorderLine through a ContextThemeWrapper and
                // the same value as default style.
                val divider = View(
                    ContextThemeWrapper(
                        linearLayout.context,
                        R.style.Default_BorderLine
                    ), null, R.style.Default_BorderLine, R.style.Default_BorderLine
                )
                // Each divider is 1dp high and inset by 32dp at both ends.
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1.dpToPx()
                )
                params.marginStart = 32.dpToPx()
                params.marginEnd = 32.dpToPx()
                linearLayout.addView(divider, params)
            }
        }
    }

    /**
     * Public, so it can be called again after the customer changes; old chips are removed before
     * new ones are added. With no stored customer, the name and button text are left as they were.
     */
    fun updateCustomerInfo() {
        val customer = vennSharedPreferences.customer
        // Tags are shown only when config has tag messages and the customer has a non-empty tag
        // list; a null customer or null tags give false, hiding the container.
        val hasTags = vennConfig.getInfoConfig().customerTagMessages.isNotEmpty() &&
                customer?.tags?.isNotEmpty() ?: false
        binding.customerTagMessages.setVisibility(if (hasTags) View.VISIBLE else View.GONE)
        if (customer != null) {
            binding.customerTagMessages.removeAllViews()
            customer.tags?.also { tags ->
                // Only messages sharing at least one tag with the customer are shown
                val messages = vennConfig.getInfoConfig().customerTagMessages.filter { it.tags.any { tag -> tag in tags } }
                // Each matching message becomes a grey chip with primary-coloured text, and empty
                // 8dp-wide views are added as horizontal spacing after chips.
                messages.forEachIndexed { i, message ->

                        binding.customerTagMessages.addView(
                            Chip(requireContext(), null).also {
                                it.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                it.text = message.message
                                it.setChipBackgroundColorResource(R.color.grey_50)
                                it.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.primary_700
                                    )
                                )
                            }
                        )
                        if (i != messages.size) {
                            val divider = View(requireContext())
                            divider.layoutParams =
                                LinearLayout.LayoutParams(
                                    8.dpToPx(),
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            binding.customerTagMessages.addView(divider)
                        }
                    }
            }
        }
        if (customer != null) {
            // Once a customer is stored, the button reads as a logout action, and
            // onAccountButtonClicked then takes its logout path.
            binding.customerName.text = customer.formatFullName()
            val logoutText = getString(R.string.not_you_logout)
            binding.logoutButton.text = logoutText

        }
    }
}
