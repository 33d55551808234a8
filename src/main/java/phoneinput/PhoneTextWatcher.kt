package phoneinput

import android.text.Editable
import android.text.TextWatcher
import com.dorravex.android.feature.profile.accountdetails.views.PhoneNumberView

/** Watches the phone number field (kind 0) and tells the phone view's listener after each change. */
class PhoneTextWatcher(private val view: PhoneNumberView, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        view.listener()
    }
}
