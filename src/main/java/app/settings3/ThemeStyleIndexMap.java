/*
 * Table indexed by VennStyles ordinal: Einstein maps to 1 and every other style stays 0.
 */
package app.settings3;

import com.dorravex.model.theme.VennStyles;

public abstract class ThemeStyleIndexMap {
  public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

  static {
    int[] mapping = new int[VennStyles.values().length];
    try {
      // If the Einstein constant is missing at run time, the error is swallowed.
      mapping[VennStyles.Einstein.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$com$dorravex$model$theme$VennStyles = mapping;
  }
}
