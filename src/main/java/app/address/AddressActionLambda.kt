/*
 * Zero-argument callback whose index picks the action: index 1 flips the view model's
 * set-as-default flag, and any other index navigates back through the fragment's router.
 */
package app.address

import kotlinx.coroutines.flow.update

internal class AddressActionLambda(
    val fragment: AddressFormFragment,
    val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> fragment.router.goBack()
            1 -> {
                val vm = fragment.getAddressViewModel()
                vm.state.update { it.copy(isSetAsDefault = !it.isSetAsDefault) }
            }
            else -> fragment.router.goBack()
        }
    }
}
