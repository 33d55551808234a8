package app.ui.theme;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.Composer;

import com.dorravex.model.theme.plp.ProductCellTheme;
import com.dorravex.model.theme.product.ProductCardOrientation;

import androidx.compose.ui.graphics.painter.Painter;

/**
 * Icon getters take only a selected flag, while each style getter takes the Composer.
 */
public interface ApiClient {
   Drawable arrowIcon(boolean selected);

   Integer colorFor(boolean selected, Composer composer);

   Drawable cartIcon(boolean selected);

   Drawable checkmarkIcon(boolean selected);

   Painter imageStyle(Composer composer);

   Painter titleStyle(Composer composer);

   Painter subtitleStyle(Composer composer);

   Painter priceStyle(Composer composer);

   Painter discountStyle(Composer composer);

   Painter ratingStyle(Composer composer);

   Painter stockStyle(Composer composer);

   Painter buttonStyle(String text, Composer composer);

   Painter orientationStyle(ProductCardOrientation orientation, Composer composer);

   Painter selectionStyle(boolean selected, ProductCellTheme theme, Composer composer);

   Painter cornerStyle(ProductCellTheme theme, Composer composer);

   Painter shadowStyle(Composer composer);

   Painter dividerStyle(Composer composer);

   Drawable placeholderImage();

   Painter themeStyle(ProductCellTheme theme, Composer composer);

   Painter badgeStyle(Composer composer);

   Painter selectedStyle(Composer composer);

   Painter cardImageStyle(Composer composer);

   Painter labelStyle(String text, boolean selected, Composer composer);

   Painter footerStyle(Composer composer);

   Painter shippingStyle(Composer composer);

   Painter borderStyle(Composer composer);

   Drawable wishlistIcon(boolean selected);

   /**
    * The result is a boxed Integer, as with colorFor, so callers must check for null before
    * unboxing.
    */
   Integer defaultColor();
}
