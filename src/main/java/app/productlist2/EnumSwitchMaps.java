/*
 * Builds two int tables once, at class initialisation, each indexed by enum ordinal, that switches
 * use to map a constant to a case number.
 */
package app.productlist2;

import com.dorravex.model.api.product.MediaType;
import com.dorravex.model.config.ButtonCarouselCollectionStyle;

// Ordinal-to-case tables for switches over MediaType and ButtonCarouselCollectionStyle.
public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$com$dorravex$model$api$product$MediaType;
   public static final int[] $SwitchMap$com$dorravex$model$config$ButtonCarouselCollectionStyle;

   static {
      // Sized to the enum's current constant count, so constants not listed here keep 0, which
      // matches no case.
      int[] mediaTypes = new int[MediaType.values().length];
      // Catching NoSuchFieldError lets the table build when the enum loaded at runtime lacks
      // IMAGE; that slot then stays 0.
      try {
         mediaTypes[MediaType.IMAGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mediaTypes[MediaType.VIDEO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$dorravex$model$api$product$MediaType = mediaTypes;
      int[] carouselStyles = new int[ButtonCarouselCollectionStyle.values().length];
      try {
         carouselStyles[ButtonCarouselCollectionStyle.IMAGE_AND_TEXT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         carouselStyles[ButtonCarouselCollectionStyle.IMAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$dorravex$model$config$ButtonCarouselCollectionStyle = carouselStyles;
   }
}
