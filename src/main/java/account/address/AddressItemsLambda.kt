/*
 * Renders one row of the address list for a given index: a top-aligned Column holding the themed
 * address item followed by a separator. The second argument carries the index, the third the
 * Composer and the fourth the change flags. The customer is read from selectedState with a
 * non-null assertion, so that state must already hold a customer. Row actions go through three
 * remembered callbacks: one opens the row's address, one writes an id into defaultState, and one
 * hands an id to the fragment's dispatcher.
 */
package account.address

import app.compose.lambda2.ShopLinkClickAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.compose4.addressItem
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.theme.account.Address
import app.booking.ui.CallbackDispatcher
import app.compose.call
import app.compose.components.Separator
import app.compose.state.StateSetterLambda

class AddressItemsLambda(
    val listTheme: AddressListTheme?,
    val addresses: List<*>,
    val owner: AccountAddressFragment,
    val selectedState: MutableState<*>,
    val defaultState: MutableState<*>
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        var changed = (p4 as Number).toInt()
        // When the caller left the index bits unset, they are filled in from the composer: 32
        // marks the index as changed and 16 as unchanged.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(index)) 32 else 16)
        }
        // The flags show no change and the composer is skipping, so the previous output of this
        // row is kept.
        if ((changed and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column node with top arrangement and start alignment
            composer.call { Column(Modifier, Arrangement.Top, Alignment.Start) {
            val listTheme = this@AddressItemsLambda.listTheme
            val addressTheme = listTheme?.addressItem
            val addresses = this@AddressItemsLambda.addresses
            // The index must lie within addresses, and the element must be an Address, or this
            // line throws.
            val address = addresses[index] as Address
            val customer = (selectedState.value as AddressUiState).customer!!

            // Remembered values are matched by position, so these three groups must keep this
            // order. On first composition each rememberedValue is Composer.Empty, so all three
            // callbacks are created then.
            composer.startReplaceGroup(-1746271574)
            val owner = this@AddressItemsLambda.owner
            // The click action is rebuilt when the index changed (bits equal 32) or when a
            // different fragment or list instance arrives, so it follows the current row.
            val invalid = ((changed and 0x70) == 32) or (composer.changedInstance(owner) or composer.changedInstance(addresses))
            var clickLambda = composer.rememberedValue()
            val empty = Composer.Empty
            if (invalid || clickLambda === empty) {
                clickLambda = ShopLinkClickAction(owner, addresses, index, 1)
                composer.updateRememberedValue(clickLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickLambda as () -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            var stateLambda = composer.rememberedValue()
            // This callback is built only when its slot is empty; no input invalidates it
            // afterwards.
            if (stateLambda === empty) {
                stateLambda = StateSetterLambda(4, defaultState as MutableState<Any?>)
                composer.updateRememberedValue(stateLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val stateCallback = stateLambda as (Any?) -> Unit
            composer.endReplaceGroup()

            composer.startReplaceGroup(5004770)
            val ownerChanged = composer.changedInstance(owner)
            var ownerLambda = composer.rememberedValue()
            // The dispatcher is rebuilt only when a different fragment instance is passed in.
            if (ownerChanged || ownerLambda === empty) {
                ownerLambda = CallbackDispatcher(owner, caseIndex = 9)
                composer.updateRememberedValue(ownerLambda)
            }
            @Suppress("UNCHECKED_CAST")
            val ownerCallback = ownerLambda as (Any?) -> Unit
            composer.endReplaceGroup()

            // Both separator and card themes may be null when no list theme is configured.
            // The delete (the dialog's state) and default-address actions take the address id.
            addressItem(addressTheme, address, customer, onClick, { deleted: Address -> stateCallback(deleted.id) }, { selected: Address -> ownerCallback(selected.id) })
            Separator(theme = listTheme?.separator)
            } }
        }
        return Unit
    }
}
