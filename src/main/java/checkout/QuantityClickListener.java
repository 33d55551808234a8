/*
 * Click listener for QuantityPickerView buttons: id 0 changes the quantity by +quantityIncrement
 * and any other id by its negative. Example: with an increment of 2, the id 0 button passes 2 and
 * the other button passes -2.
 */
package checkout;

import android.view.View;

import com.dorravex.android.feature.basket.QuantityPickerView;

public final class QuantityClickListener implements View.OnClickListener {
    public final int $id;
    public final QuantityPickerView this$0;

    public QuantityClickListener(QuantityPickerView quantityPickerView, int i10) {
        this.$id = i10;
        this.this$0 = quantityPickerView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                QuantityPickerView quantityPickerView = this.this$0;
                quantityPickerView.changeQuantity(quantityPickerView.quantityIncrement);
                return;
            default:
                QuantityPickerView quantityPickerView2 = this.this$0;
                quantityPickerView2.changeQuantity(quantityPickerView2.quantityIncrement * -1);
                return;
        }
    }
}
