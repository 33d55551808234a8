package app.venn

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.di.ConfigManager
import config.VennConfig

class VennConfigViewModel(
    private val vennConfig: VennConfig,
) : ViewModel() {

    private val stateFlow: MutableStateFlow<List<VennMenuItem>> = MutableStateFlow(emptyList())

    /**
     * Compare-and-set loop: if the flow value changes between the read and the write, the menu
     * list is built again and the write retried.
     */
    init {
        while(true) {
            val value = stateFlow.value
            val confManager: ConfigManager = (vennConfig as ConfigManager)
            val menuNames = confManager.getInfoConfig().shopMenu
            // An empty `shopMenu` gives an empty list without building any item.
            val menuItems = if (menuNames.isNotEmpty()) {
                menuNames.map(::VennMenuItem)
            } else {
                emptyList()
            }
            if (stateFlow.compareAndSet(value, menuItems)) {
                break
            }
        }
    }
}
