/*
 * Builds two lookup tables indexed by enum ordinal. In the VennStyles table, Euler maps to 1. In
 * the UserTextFieldPurpose table, FIRSTNAME, LASTNAME and PHONE_NUMBER map to 1, 2 and 3. Every
 * other constant reads 0.
 */
package app.account;

import com.dorravex.model.shared.UserTextFieldPurpose;
import com.dorravex.model.theme.VennStyles;

public abstract class FormSwitchMap {
   public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;
   public static final int[] $SwitchMap$com$dorravex$model$shared$UserTextFieldPurpose;

   static {
      int[] styleMap = new int[VennStyles.values().length];
      try {
         styleMap[VennStyles.Euler.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$dorravex$model$theme$VennStyles = styleMap;
      int[] purposeMap = new int[UserTextFieldPurpose.values().length];
      // Each entry is guarded on its own, so a constant absent at runtime is skipped without
      // losing the others.
      try {
         purposeMap[UserTextFieldPurpose.FIRSTNAME.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         purposeMap[UserTextFieldPurpose.LASTNAME.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         purposeMap[UserTextFieldPurpose.PHONE_NUMBER.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$dorravex$model$shared$UserTextFieldPurpose = purposeMap;
   }
}
