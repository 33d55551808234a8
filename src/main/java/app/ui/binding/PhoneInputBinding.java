/*
 * Holds the views of four small layouts behind one binding type, and variant records which
 * constructor filled the root and the three shared view slots. bindRow, bind and inflate build
 * variants 0, 1 and 3 from the clickable row, phone number and product variation layouts. The
 * getters cast the slots to variant 3's types, while getRoot casts the root to LinearLayout for
 * variants 0 and 1 and to ConstraintLayout for every other value.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class PhoneInputBinding implements ViewBinding {
    // Selects which layout this binding was created for.
    public final int variant;
    public final ViewGroup root;
    /**
     * These slots are generic views whose type changes with variant; for example, firstView is a
     * LinearLayout in variant 0 but a CountryCodePicker in variant 1.
     */
    public final View secondView;
    public final View firstView;
    public final View thirdView;

    public PhoneInputBinding(LinearLayout root, ImageView secondView, LinearLayout firstView, TextView thirdView) {
        variant = 0;
        this.root = root;
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
    }

    public PhoneInputBinding(LinearLayout root, CountryCodePicker firstView, TextInputEditText secondView,
            TextInputLayout thirdView) {
        variant = 1;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public PhoneInputBinding(ConstraintLayout root, Button firstView, ImageView secondView, TextView view,
            TextView thirdView) {
        // Variant 2 stores a button, an image and the last text view in the slots.
        variant = 2;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /** ProductVariationButton's layout (variant 3): the tag's box, its title and its restock mark. */
    public PhoneInputBinding(ConstraintLayout root, TextView thirdView, ImageView secondView) {
        variant = 3;
        this.root = root;
        // Variant 3 has no separate container, so its root doubles as firstView, which
        // getFormContainer returns.
        this.firstView = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    /** Inflates ProductVariationButton's layout (variant 3). */
    public static PhoneInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added afterwards, so the returned view is
        // always the layout root; parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.product_variation_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        // The title goes to thirdView and the image to secondView, and a missing ID is stored as
        // null.
        return new PhoneInputBinding(layout, (TextView) layout.findViewById(R.id.variation_title),
                (ImageView) layout.findViewById(R.id.variation_image));
    }

    /** Binds PhoneNumberView's layout, view_phone_number (variant 1). */
    public static PhoneInputBinding bind(View view) {
        // The view passed in must be a LinearLayout, or the cast throws ClassCastException; the
        // same holds for bindRow.
        LinearLayout root = (LinearLayout) view;
        return new PhoneInputBinding(root, (CountryCodePicker) root.findViewById(R.id.country_code_picker),
                (TextInputEditText) root.findViewById(R.id.phone_edit_text),
                (TextInputLayout) root.findViewById(R.id.phone_input_layout));
    }

    /** Binds ClickableRowView's layout, view_clickable_row (variant 0). */
    public static PhoneInputBinding bindRow(View view) {
        LinearLayout root = (LinearLayout) view;
        return new PhoneInputBinding(root, (ImageView) root.findViewById(R.id.icon),
                (LinearLayout) root.findViewById(R.id.clickable_row_layout), (TextView) root.findViewById(R.id.title));
    }

    /** Variant 3's box, which takes the click and the themed background. */
    public final ConstraintLayout getFormContainer() {
        // This works for variant 3, whose firstView is its root ConstraintLayout; variant 0 stores
        // a LinearLayout and variant 2 a Button there, and this cast rejects both.
        return (ConstraintLayout) firstView;
    }

    /** Variant 3's restock mark. */
    public final ImageView getVariationImage() {
        return (ImageView) secondView;
    }

    /** Variant 3's title. */
    public final TextView getInputLayout() {
        // This works for variants 0, 2 and 3, whose thirdView is a TextView; the TextInputLayout
        // in variant 1 is not a TextView.
        return (TextView) thirdView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            // Variants 2 and 3, and any other value, expect a ConstraintLayout root.
            default:
                return (ConstraintLayout) root;
        }
    }
}
