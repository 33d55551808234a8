/*
 * Shows the loyalty transaction list as a Compose screen inside a fragment. Both injected fields
 * are assigned in injectDependencies, and the config then themes the content. The content gets its
 * LoyaltyViewModel, starts the summary load once, and collects the view model's state in a
 * lifecycle-aware way. Each new state redraws the list from its data, as either a placeholder or
 * one row per transaction.
 */
package app.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.components.textBlock
import app.di.FragmentComponentImpl
import app.navigation.VennNavigator
import app.ui.base.BaseFragment
import app.ui.theme.VennTheme
import config.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class LoyaltyTransactionsFragment : BaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var navigator: VennNavigator

    override fun getScreenName() = "loyalty_transactions"

    override fun shouldShowBottomNav() = false

    override fun injectDependencies() {
        super.injectDependencies()
        // Both fields are set by hand from this component after the base class's injection has
        // run; the cast throws ClassCastException if the component is of any other type.
        val component = generatedComponent() as FragmentComponentImpl
        vennConfig = component.appComponent.vennConfigProvider.get()
        navigator = component.featureComponent.createRouter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            VennTheme(vennConfig) {
                // viewModel() scopes the view model to this fragment, so it survives recomposition
                // and configuration changes.
                val vm: LoyaltyViewModel = viewModel()
                // The summary load runs in the view model's scope, started once for this view model.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(vm, SummaryLoadLambda(vm, null) as suspend CoroutineScope.() -> Unit)
                // Collection pauses while the lifecycle is below STARTED and resumes afterwards
                // with the latest value.
                val state by vm.uiState.collectAsStateWithLifecycle()
                val data = state.data

                Column {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Data is null both while loading and after a failed load, so the
                        // placeholder shows in those cases as well as for an empty list.
                        if (data == null || data.transactions.isNullOrEmpty()) {
                            item {
                                textBlock("No transactions")
                            }
                        } else {
                            items(data.transactions.size) { index ->
                                val txn = data.transactions[index]
                                Column {
                                    Text(
                                        text = txn.type?.name ?: "",
                                        fontWeight = FontWeight.Medium
                                    )
                                    // Only positive changes get a plus and green, because
                                    // negatives already print their minus. For example, 50 gives
                                    // "+50 points" in green, while -20 gives "-20 points" and 0
                                    // gives "0 points", both in red.
                                    val sign = if (txn.netPointsChange > 0) "+" else ""
                                    Text(
                                        text = "$sign${txn.netPointsChange} points",
                                        color = if (txn.netPointsChange > 0) Color(0xFF16A34A) else Color(0xFFDC2626)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
