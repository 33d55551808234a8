package checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

private const val PAYMENT_PROCESSING_TAG = "payment_processing"

/** A spinner over the screen while a checkout is being started; it can't be dismissed by the user. */
class PaymentProcessingDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext())
}

/** Shows the payment processing dialog over this activity, unless it is already showing. */
fun FragmentActivity.showPaymentProcessingDialog(context: Context) {
    if (supportFragmentManager.findFragmentByTag(PAYMENT_PROCESSING_TAG) == null) {
        PaymentProcessingDialog().show(supportFragmentManager, PAYMENT_PROCESSING_TAG)
    }
}

/** Closes the activity's payment processing dialog, if one is showing. */
fun Context.hidePaymentProcessingDialog(activity: FragmentActivity) {
    (activity.supportFragmentManager.findFragmentByTag(PAYMENT_PROCESSING_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}
