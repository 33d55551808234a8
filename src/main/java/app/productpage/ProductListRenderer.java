/*
 * Recomposition callback that calls one of two functions again with the same arguments it was
 * first called with. kind chooses the function. Both get the modifier, the product list, the
 * product state, the three callbacks, the composer, and the stored changed flags with bit 0 set.
 */
package app.productpage;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dorravex.model.shared.product.ProductState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListRenderer implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final List products;
   public final ProductState productState;
   public final Function1 onProductClick;
   public final Function1 onAddToCart;
   public final Function1 onWishlist;
   public final int changedFlags;

   public ProductListRenderer(Modifier modifier, List products, ProductState productState, Function1 onProductClick, Function1 onAddToCart, Function1 onWishlist, int changedFlags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.products = products;
      this.productState = productState;
      this.onProductClick = onProductClick;
      this.onAddToCart = onAddToCart;
      this.onWishlist = onWishlist;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // kind 0 selects the first target. Every other value, negatives included, selects the
      // second.
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            // OR-ing with 1 sets the lowest bit of the stored flags before conversion; for
            // example, 6 becomes 7, while 7 stays 7.
            int changed = n0.b_2.E(this.changedFlags | 1);
            B.e_2.H(this.modifier, this.products, this.productState, this.onProductClick, this.onAddToCart, this.onWishlist, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            int changed = n0.b_2.E(this.changedFlags | 1);
            Function1 onAddToCart = this.onAddToCart;
            Function1 onWishlist = this.onWishlist;
            B.e_2.I(this.modifier, this.products, this.productState, this.onProductClick, onAddToCart, onWishlist, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
