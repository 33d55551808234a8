/*
 * Hosts the lock screen as Compose content in a fragment, reported as "lockscreen" with the bottom
 * navigation hidden, handing the content its view model and navigator.
 */
package app.passcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.VennNavigator
import javax.inject.Inject

internal class LockScreenFragment : HiltFragmentBase() {
    override fun getScreenName(): String = "lockscreen"
    override fun shouldShowBottomNav(): Boolean = false

    @Inject
    lateinit var vennNavigator: VennNavigator

    /**
     * Scoped to this fragment: it outlives configuration changes, and clearing it cancels its
     * viewModelScope jobs.
     */
    private val viewModel by viewModels<LockScreenViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                LockScreenContent(viewModel = viewModel, navigator = vennNavigator)
            }
        }
    }
}
