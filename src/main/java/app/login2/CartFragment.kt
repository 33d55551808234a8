package app.login2

import androidx.fragment.app.Fragment

/** The cart screen's contract with its host activity, which the shop web view hands the customer-account login to. */
abstract class CartFragment : Fragment() {

    /** Implemented by the host activity: signs the customer in through the login [url] the web view was sent to. */
    interface CustomerLoginInterface {
        fun customerLogin(url: String)
    }
}
