package app.addresses

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.binding.AddressViewBinding

/**
 * The addresses screen of [fragment]: one address form view for the fragment's lifetime in the
 * screen's content, over the view model's state.
 */
@Composable
fun AddressScreen(fragment: AddressFragment) {
    val context = LocalContext.current
    // The form view holds its layout (billing form, same-as-billing switch, shipping form) from the start.
    val addressView = remember(fragment) {
        AddressFormView(context, null, 0, 0, 0).apply { binding = AddressViewBinding.inflate(LayoutInflater.from(context), this, true) }
    }
    val viewState = fragment.viewModel.viewStateFlow.collectAsState()
    @Suppress("UNCHECKED_CAST")
    AddressScreenContent(fragment, addressView, viewState as MutableState<ViewState>).Content()
}
