/*
 * Handles clicks on the account details screen, choosing its behaviour from the action code given
 * at construction: 0 pops the back stack, 1 checks and submits the form, and any other value asks
 * the view model for a password reset. On submit, every field value is sent to the view model
 * first, then the field errors are cleared and worked out again, and validateInputs runs only when
 * every check passes.
 */
package app.account

import storage.PreferenceStore
import com.dorravex.android.R

import android.view.View
import app.extensions.getTextValue
import app.util.AppUtils
import com.dorravex.model.shared.UserTextFieldPurpose

class AccountDetailsClickListener(private val fragment: AccountDetailsFragment, private val action: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (action) {
			0 -> fragment.requireActivity().supportFragmentManager.popBackStack()
			1 -> {
				val binding = fragment.binding
				
				val firstNameLayout = binding.firstNameLayout
				val lastNameLayout = binding.lastNameLayout
				val emailLayout = binding.emailLayout
				// Old errors are cleared first, so a field fixed since the last click loses its
				// earlier message.
				firstNameLayout.error = null
				lastNameLayout.error = null
				emailLayout.error = null
				var valid = true
				val firstName = binding.firstNameEditText.getTextValue()
				val lastName = binding.lastNameEditText.getTextValue()
				val email = binding.emailAddressEditText.getTextValue()
				val phoneNumber = binding.phoneNumberView.phoneNumber
				// The view model gets all four values even when the checks below fail.
				fragment.viewModel.updateField(UserTextFieldPurpose.FIRSTNAME, firstName)
				fragment.viewModel.updateField(UserTextFieldPurpose.LASTNAME, lastName)
				fragment.viewModel.updateField(UserTextFieldPurpose.EMAIL, email)
				fragment.viewModel.updateField(UserTextFieldPurpose.PHONE_NUMBER, phoneNumber)
				// Only the three text layouts are checked for emptiness here; the phone number is
				// checked by its own view further down.
				for (field in listOf(firstNameLayout, lastNameLayout, emailLayout)) {
					val editText = field.editText
					val text = editText?.getTextValue()
					if (text == null || text.length == 0) {
						field.error = fragment.getString(R.string.warning_field_required)
						valid = false
					}
				}
				
				// A valid email is saved to preferences straight away, whether or not the other
				// checks pass.
				if (!AppUtils.isValidEmail(email)) {
					emailLayout.setError(fragment.getString(R.string.warning_email_invalid))
					valid = false
				} else {
					PreferenceStore.putString(fragment.vennSharedPreferences.preferences, "email", email)
				}
				
				if (!binding.phoneNumberView.validateNumber()) {
					valid = false
				}
				
				// The button is set loading here, and the fragment's uiState collector sets it
				// back from isSubmitting.
				if (valid) {
					binding.submitButton.setIsLoadingSafely(true)
					
					fragment.viewModel.validateInputs()
				}
			}
			
			else -> fragment.viewModel.requestPasswordReset()
		}
	}
}
