package app.settings3;

import com.dorravex.model.theme.VennStyles;

/**
 * Holder class for the style switch map.
 *
 * The class should not be constructed.
 */
public abstract class StyleSwitchMapHolder {
  /**
   * Gives Einstein case 1 and leaves every other style at 0.
   */
  public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

  static {
    int[] mapping = new int[VennStyles.values().length];
    try {
      mapping[VennStyles.Einstein.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$dorravex$model$theme$VennStyles = mapping;
  }
}
