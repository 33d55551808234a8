package app.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import app.config.ViewModelFactory
import app.navigation.VennNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class LoyaltyTransactionsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: VennNavigator

    override val screenName = "loyalty_transactions"

    override fun isBackNavigable() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            VennTheme {
                // Created inside composition so the ViewModel is scoped to this fragment and
                // survives recomposition and configuration changes.
                val vm: LoyaltyViewModel = viewModel(factory = viewModelFactory.get())
                // The summary load runs in the view model's scope, started once for this view model.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(vm, SummaryLoadLambda(vm, null) as suspend CoroutineScope.() -> Unit)
                // Collection follows the view lifecycle, so updates pause while the fragment is
                // stopped.
                val state by vm.uiState.collectAsStateWithLifecycle()
                val data = state.data

                VennScaffold {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // A null summary (still loading or none received) and an empty list both
                        // show the same placeholder.
                        if (data == null || data.recentTransactions.isEmpty()) {
                            item {
                                textBlock("No transactions")
                            }
                        } else {
                            items(data.recentTransactions.size) { index ->
                                val txn = data.recentTransactions[index]
                                DetailCard {
                                    Text(
                                        text = txn.description ?: txn.type.name,
                                        fontWeight = FontWeight.Medium
                                    )
                                    // Zero gets no sign and the red colour, same as a negative
                                    // amount.
                                    val sign = if (txn.amount > 0) "+" else ""
                                    Text(
                                        text = "$sign${txn.amount} points",
                                        color = if (txn.amount > 0) Color(0xFF16A34A) else Color(0xFFDC2626)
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
