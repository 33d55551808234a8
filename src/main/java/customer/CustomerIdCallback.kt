package customer

import app.login3.LoginViewModel
import com.dorravex.model.config.Customer

/**
 * The customer found for a login's access token (kind 9, the e-mail login): it is stored as the
 * signed-in customer, keeping the login's [email] when the record has none.
 */
class CustomerIdCallback(
    private val kind: Int,
    private val viewModel: LoginViewModel,
    private val email: String,
) : (Customer?) -> Unit {
    override fun invoke(customer: Customer?) {
        if (customer == null) return
        viewModel.vennSharedPreferences.setCustomer(if (customer.email.isEmpty()) customer.copy(email = email) else customer)
    }
}
