/*
 * Holds the button-style quantity picker's views: the root, the count text and the add and
 * subtract buttons, each found once by id and kept in public final fields. Callers use inflate for
 * a new tree or bind for one already inflated. Both end in bind, which returns a binding only when
 * all three children exist.
 */
package com.dorravex.android.feature.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorravex.android.R;

/** Binds quantity_picker_layout_button, QuantityPickerView's layout for the button picker (mode 2): the count and its add and subtract buttons. */
public final class QuantityPickerLayoutButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView qpNumber;
    public final Button qpAdd;
    public final Button qpSubtract;

    private QuantityPickerLayoutButtonBinding(ConstraintLayout root, TextView qpNumber, Button qpAdd, Button qpSubtract) {
        this.root = root;
        this.qpNumber = qpNumber;
        this.qpAdd = qpAdd;
        this.qpSubtract = qpSubtract;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static QuantityPickerLayoutButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root comes back unattached so bind can cast it to ConstraintLayout. When
        // attachToParent is true, the next step adds it to parent.
        View view = inflater.inflate(R.layout.quantity_picker_layout_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static QuantityPickerLayoutButtonBinding bind(View view) {
        int id = R.id.qp_number;
        TextView number = view.findViewById(id);
        if (number != null) {
            id = R.id.qp_add;
            Button add = view.findViewById(id);
            if (add != null) {
                id = R.id.qp_subtract;
                Button subtract = view.findViewById(id);
                if (subtract != null) {
                    // Reached only after all three lookups found a view. A root that is not a
                    // ConstraintLayout fails here with a ClassCastException instead of the
                    // missing-view exception.
                    return new QuantityPickerLayoutButtonBinding((ConstraintLayout) view, number, add, subtract);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
