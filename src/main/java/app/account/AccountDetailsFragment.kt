/*
 * Shows the View-based account details form. It inflates the binding, fills the form from the
 * stored customer, sets the scroll background from the theme, and connects the buttons to
 * AccountDetailsClickListener with codes 0 (back), 1 (save) and 2 (reset password). View model
 * events go to handleEvent through a FunctionObserver, and the save button's loading state follows
 * uiState.isSubmitting. The listener reads binding, viewModel and vennSharedPreferences from this
 * fragment, so it depends on onCreateView and injection having run.
 */
package app.account

import com.dorravex.android.R

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import config.VennConfig
import app.coroutines2.FunctionReference
import app.di.ConfigManager
import preferences.VennSharedPreferences
import app.support2.ColorUtils2
import app.ui.binding.AccountDetailsBinding
import ui.attachToScroll
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AccountDetailsFragment : HiltFragmentRetained() {
	val viewModel by viewModels<AccountDetailsViewModel>()
	override fun getScreenName(): String = "account_details"
	override fun shouldShowBottomNav(): Boolean = true
	
	@Inject
	lateinit var vennConfig: VennConfig
	/**
	 * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var binding: AccountDetailsBinding
	
	@Inject
	lateinit var vennSharedPreferences: VennSharedPreferences
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = AccountDetailsBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The event observer is registered before the customer check, so it is in place even when
		// the screen leaves early.
		viewModel.eventFlow.observe(
			viewLifecycleOwner,
			FunctionObserver(
				FunctionReference(
					1, this, AccountDetailsFragment::class.java, "handleEvent",
					"handleEvent(Lcom/dorravex/android/feature/profile/accountdetails/AccountDetailsEvent;)V", 0, 4
				),
				0.toByte()
			)
		)
		
		val customer = vennSharedPreferences.customer
		// Without a stored customer there is nothing to edit, so the screen removes itself and
		// skips all view setup.
		if (customer == null) {
			Timber.d(RuntimeException("Customer is null"))
			requireActivity().supportFragmentManager.popBackStack()
			return
		}
		
		binding.appBarLayout.attachToScroll(binding.scrollView)
		
		binding.run {
			
			toolbar.apply {
				setNavigationIcon(R.drawable.ic_arrow_back)
				setNavigationOnClickListener(
					AccountDetailsClickListener(
						this@AccountDetailsFragment, 0
					)
				)
			}
			
			firstNameEditText.setText(customer.firstName)
			lastNameEditText.setText(customer.lastName)
			emailAddressEditText.setText(customer.email)
			
			customer.phoneNumber?.let {
				// An empty phone number string leaves the phone view unset.
				if (!(it.length == 0)) {
					phoneNumberView.setupPhoneNumber(it)
				}
			}
			
			(vennConfig as ConfigManager).getThemeConfig().formBackgroundColor?.let {
				// A form colour that cannot be parsed falls back to black; with no form colour in
				// the config, the scroll view keeps its default background.
				scrollView.setBackgroundColor(
					ColorUtils2.parseColorOrDefault(
						Color.BLACK, it.color
					)
				)
			}
			
			// The buttons' texts (the button's text attribute has no id in this build's resources).
			submitButton.setButtonText(getString(R.string.account_details_save))
			resetPasswordButton.setButtonText(getString(R.string.reset_password))
			// The codes 1 and 2 match the submit and password-reset branches of the listener.
			submitButton.setOnClickListener(AccountDetailsClickListener(this@AccountDetailsFragment, 1))
			resetPasswordButton.setOnClickListener(
				AccountDetailsClickListener(
					this@AccountDetailsFragment, 2
				)
			)
			// The save button shows the view model's submitting state (the click sets it loading),
			// as the Compose form's does, so it comes back once the save has ended.
			viewLifecycleOwner.lifecycleScope.launch {
				// The collection is tied to the view's lifecycle, so it stops when the view is
				// destroyed.
				viewModel.uiState.collect { submitButton.setIsLoadingSafely(it.isSubmitting) }
			}
		}
	}
}
