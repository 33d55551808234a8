/*
 * Draws a slot again by calling PreferenceStore.renderSlot with the width, product state, style,
 * orientation, cell options, screen origin, content and changed value captured at construction, so
 * the slot can be redrawn from a plain call taking a composer and an Integer. The Integer handed
 * to invoke is only null-checked through getClass; the flags that reach renderSlot come from the
 * stored value.
 */
package app.product.compose;

import androidx.compose.runtime.Composer;

import com.dorravex.model.shared.ScreenOrigin;
import com.dorravex.model.shared.product.ProductState;
import com.dorravex.model.theme.VennStyles;
import com.dorravex.model.theme.product.ProductCardOrientation;
import com.dorravex.model.theme.product.ProductCellOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import prefs.PreferenceStore;

public final class ProductCellSlot implements Function2 {
    public final float width;
    public final ProductState productState;
    public final VennStyles style;
    public final int changed;
    public final ProductCardOrientation orientation;
    public final ProductCellOptions cellOptions;
    public final ScreenOrigin screenOrigin;
    public final v0.b_2 content;

    public ProductCellSlot(float width, ProductState productState, VennStyles style, ProductCardOrientation orientation, ProductCellOptions cellOptions, ScreenOrigin screenOrigin, v0.b_2 content, int changed) {
        this.width = width;
        this.productState = productState;
        this.style = style;
        this.orientation = orientation;
        this.cellOptions = cellOptions;
        this.screenOrigin = screenOrigin;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored value before n0.b_2.E receives it. For example, a stored 4
        // becomes 5, and a stored 5 stays 5.
        int updatedChanged = n0.b_2.E(this.changed | 1);
        PreferenceStore.renderSlot(this.width, this.productState, this.style, this.orientation, this.cellOptions, this.screenOrigin, this.content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
