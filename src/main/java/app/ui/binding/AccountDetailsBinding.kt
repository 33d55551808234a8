/*
 * Turns the account details layout into typed view references. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and passes the results to the
 * constructor in declaration order. The binding only holds the views; it sets no listeners or
 * text.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.dorravex.android.R
import com.dorravex.android.feature.profile.accountdetails.views.PhoneNumberView
import com.dorravex.ui.views.VennButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * View binding of res/layout/account_details_fragment.xml (AccountDetailsFragment): the toolbar,
 * the scrolling form with the name, email and phone fields, and the save and password reset buttons.
 */
class AccountDetailsBinding(
    private val rootView: LinearLayout,
    val appBarLayout: AppBarLayout,
    val toolbar: Toolbar,
    val scrollView: NestedScrollView,
    val firstNameLayout: TextInputLayout,
    val firstNameEditText: TextInputEditText,
    val lastNameLayout: TextInputLayout,
    val lastNameEditText: TextInputEditText,
    val emailLayout: TextInputLayout,
    val emailAddressEditText: TextInputEditText,
    val phoneNumberView: PhoneNumberView,
    val submitButton: VennButton,
    val resetPasswordButton: VennButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AccountDetailsBinding {
            // Inflating against parent without attaching lets the root take its layout params from
            // parent; the next line does the attaching by hand.
            val view = inflater.inflate(R.layout.account_details_fragment, parent, false)
            // With attachToParent true but a null parent, the view is returned unattached and no
            // error is raised.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /** Binds an inflated account_details_fragment layout; a missing view fails with its id's name. */
        @JvmStatic
        fun bind(view: View): AccountDetailsBinding {
            // T is inferred from the constructor parameter each call fills. A view of another
            // class gets past findViewById and then fails with ClassCastException when it is
            // stored.
            fun <T : View> find(id: Int): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The arguments are positional and must keep the constructor's order. A root that is
            // not a LinearLayout fails the cast here.
            return AccountDetailsBinding(
                view as LinearLayout,
                find(R.id.app_bar_layout),
                find(R.id.toolbar),
                find(R.id.scroll_view),
                find(R.id.first_name_layout),
                find(R.id.first_name_edit_text),
                find(R.id.last_name_layout),
                find(R.id.last_name_edit_text),
                find(R.id.email_layout),
                find(R.id.email_address_edit_text),
                find(R.id.phone_number_view),
                find(R.id.submit_button),
                find(R.id.reset_password_button),
            )
        }
    }
}
