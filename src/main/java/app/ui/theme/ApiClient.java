/*
 * Declares getters for drawables, colors and a_2 styles, most of them taking a Compose Composer or
 * an o_2, some also keyed by a selection flag, text, ProductCardOrientation or ProductCellTheme.
 */
package app.ui.theme;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;

import M0.a_2;
import n0.o_2;

public interface ApiClient {
   Drawable arrowIcon(boolean selected);

   /**
    * Returns a boxed Integer, which lets an implementation answer null where an int could not.
    */
   Integer colorFor(boolean selected, Composer composer);

   Drawable cartIcon(boolean selected);

   Drawable checkmarkIcon(boolean selected);

   /**
    * Style getters differ in taking o_2 or Composer, so a caller must supply whichever one each
    * signature names.
    */
   a_2 imageStyle(o_2 composer);

   a_2 titleStyle(o_2 composer);

   a_2 subtitleStyle(Composer composer);

   a_2 priceStyle(Composer composer);

   a_2 discountStyle(Composer composer);

   a_2 ratingStyle(o_2 composer);

   a_2 stockStyle(Composer composer);

   a_2 buttonStyle(String text, Composer composer);

   a_2 orientationStyle(ProductCardOrientation orientation, Composer composer);

   a_2 selectionStyle(boolean selected, ProductCellTheme theme, Composer composer);

   a_2 cornerStyle(ProductCellTheme theme, Composer composer);

   a_2 shadowStyle(Composer composer);

   a_2 dividerStyle(Composer composer);

   Drawable placeholderImage();

   a_2 themeStyle(ProductCellTheme theme, Composer composer);

   a_2 badgeStyle(o_2 composer);

   a_2 selectedStyle(Composer composer);

   a_2 cardImageStyle(o_2 composer);

   a_2 labelStyle(String text, boolean selected, o_2 composer);

   a_2 footerStyle(Composer composer);

   a_2 shippingStyle(Composer composer);

   a_2 borderStyle(o_2 composer);

   Drawable wishlistIcon(boolean selected);

   /**
    * Needs no composer argument, unlike colorFor.
    */
   Integer defaultColor();
}
