/*
 * Maps MediaType ordinals to case numbers: 1 for IMAGE, 2 for VIDEO and 0 for other constants.
 * Catching NoSuchFieldError lets initialisation finish when either constant is absent at runtime.
 */
package app.collection;

import com.dorravex.model.api.product.MediaType;

// Switch indices for MediaType constants.
public abstract class MediaTypeMapping {
  public static final int[] $SwitchMap$com$dorravex$model$api$product$MediaType;

  static {
    int[] mapping = new int[MediaType.values().length];
    try {
      mapping[MediaType.IMAGE.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      mapping[MediaType.VIDEO.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$com$dorravex$model$api$product$MediaType = mapping;
  }
}
