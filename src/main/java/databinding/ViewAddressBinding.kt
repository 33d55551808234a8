/*
 * Gathers the address form's views into one object. inflate builds view_address detached, attaches
 * it to parent only on request and passes it to bind. bind casts the root to LinearLayout and
 * resolves the picker and each field's layout and edit text by id, throwing on the first id it
 * cannot find.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dorravex.android.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

/**
 * View binding of res/layout/view_address.xml (AddressView): the country picker and the address
 * fields (lines 1 and 2, city, county, emirate, postcode, country), each an input layout with its
 * edit text.
 */
class ViewAddressBinding(
    private val rootView: LinearLayout,
    val countryCodePicker: CountryCodePicker,
    val addressLine1InputLayout: TextInputLayout,
    val addressLine1EditText: TextInputEditText,
    val addressLine2InputLayout: TextInputLayout,
    val addressLine2EditText: TextInputEditText,
    val cityInputLayout: TextInputLayout,
    val cityEditText: TextInputEditText,
    val countyInputLayout: TextInputLayout,
    val countyEditText: TextInputEditText,
    val emirateInputLayout: TextInputLayout,
    val emirateEditText: TextInputEditText,
    val postcodeInputLayout: TextInputLayout,
    val postcodeEditText: TextInputEditText,
    val countryInputLayout: TextInputLayout,
    val countryEditText: TextInputEditText,
) : ViewBinding {
    /**
     * Typed as LinearLayout, which narrows ViewBinding's View root.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewAddressBinding {
            // Passing false makes the returned view the address root rather than parent, though it
            // still gets parent's layout params.
            val view = inflater.inflate(R.layout.view_address, parent, false)
            if (attachToParent) {
                // The view is added only when parent is non-null; otherwise the unattached view is
                // bound as it is.
                parent?.addView(view)
            }
            return bind(view)
        }

        /** Binds an inflated address layout; a missing view fails with its id's name. */
        @JvmStatic
        fun bind(view: View): ViewAddressBinding {
            // The error names the missing view through getResourceName, which gives its package,
            // type and entry name.
            fun <T : View> find(id: Int): T =
                view.findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Each input layout is followed by its own edit text in the parameter list. All eight
            // edit texts share one type, so a misplaced id still compiles but wires the wrong
            // field.
            return ViewAddressBinding(
                view as LinearLayout,
                find(R.id.country_code_picker),
                find(R.id.address_line1_input_layout),
                find(R.id.address_line1_edit_text),
                find(R.id.address_line2_input_layout),
                find(R.id.address_line2_edit_text),
                find(R.id.city_input_layout),
                find(R.id.city_edit_text),
                find(R.id.county_input_layout),
                find(R.id.county_edit_text),
                find(R.id.emirate_input_layout),
                find(R.id.emirate_edit_text),
                find(R.id.postcode_input_layout),
                find(R.id.postcode_edit_text),
                find(R.id.country_input_layout),
                find(R.id.country_edit_text),
            )
        }
    }
}
