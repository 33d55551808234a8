/*
 * Shows the Compose version of the account details screen. onCreateView returns a ComposeView that
 * collects the view model's uiState and draws AccountDetailsContent inside VennTheme, which
 * supplies the config locals it reads. onViewCreated sends view model events to handleEvent
 * through a FunctionObserver tied to the view lifecycle.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.ui.theme.VennTheme
import config.ButtonLinker
import config.VennConfig
import app.coroutines2.FunctionReference
import app.ui.theme.ApiClient
import javax.inject.Inject

class ClassicAccountDetailsFragment : HiltFragment() {
	val viewModel by viewModels<AccountDetailsViewModel>()
	
	@Inject
	lateinit var vennConfig: VennConfig
	
	@Inject
	lateinit var configProvider: ButtonLinker
	
	@Inject
	lateinit var analytics: ApiClient
	override fun getScreenName(): String = "account_details"
	override fun shouldShowBottomNav(): Boolean = true
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View = ComposeView(requireContext()).apply {
		setContent {
			// The screen body follows the view model's state, inside the app theme that supplies the
			// theme and info config locals it reads.
			val state = viewModel.uiState.collectAsState()
			VennTheme(vennConfig) {
				// With changed 0, the content's skip test (0 and 3 == 2) is false, so the content
				// always runs in full when this block recomposes.
				AccountDetailsContent(this@ClassicAccountDetailsFragment, state as MutableState<*>).invoke(currentComposer, 0)
			}
		}
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
		viewModel.eventFlow.observe(
			viewLifecycleOwner,
			FunctionObserver(
				FunctionReference(
					1, this, ClassicAccountDetailsFragment::class.java, "handleEvent",
					"handleEvent(Lcom/dorravex/android/feature/profile/accountdetails/AccountDetailsEvent;)V", 0, 3
				)
			)
		)
	}
}
