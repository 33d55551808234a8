package app.links

import android.view.View
import consent.LinkViewModel
import consent.LinkAction as CustomerRepository

/**
 * [View.OnClickListener] that sends [CustomerRepository.DENY_ALL_LINK] to the view model,
 * whatever its [kind].
 */
internal class DenyAllLinkClickListener(
    private val viewModel: LinkViewModel,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Both branches send the same action, so every kind value denies all; the view argument is
     * never read.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> viewModel.onAction(CustomerRepository.DENY_ALL_LINK)
            else -> viewModel.onAction(CustomerRepository.DENY_ALL_LINK)
        }
    }
}
