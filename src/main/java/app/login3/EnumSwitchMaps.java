/*
 * Builds ordinal-indexed tables for two enums that turn a constant into a small case number
 * starting at 1, for use by switch code. Constants not listed keep the default 0. Each array is
 * sized from values().length, so adding constants to either enum cannot overflow it.
 */
package app.login3;

import com.dorravex.model.shared.UserTextFieldPurpose;
import com.dorravex.model.theme.VennStyles;

public abstract class EnumSwitchMaps {
    public static final int[] vennStylesMap;
    public static final int[] userTextFieldPurposeMap;
    static {
        int[] purposes = new int[UserTextFieldPurpose.values().length];
        // Indexing by ordinal() rather than a fixed number keeps the table right if enum constants
        // are reordered.
        purposes[UserTextFieldPurpose.EMAIL.ordinal()] = 1;
        purposes[UserTextFieldPurpose.PASSWORD.ordinal()] = 2;
        purposes[UserTextFieldPurpose.PHONE_NUMBER.ordinal()] = 3;
        purposes[UserTextFieldPurpose.LASTNAME.ordinal()] = 4;
        purposes[UserTextFieldPurpose.FIRSTNAME.ordinal()] = 5;
        purposes[UserTextFieldPurpose.NATIONALITY.ordinal()] = 6;
        purposes[UserTextFieldPurpose.DOB.ordinal()] = 7;
        purposes[UserTextFieldPurpose.ANNIVERSARY_DATE.ordinal()] = 8;
        userTextFieldPurposeMap = purposes;
    }

    static {
        int[] styles = new int[VennStyles.values().length];
        styles[VennStyles.Cardano.ordinal()] = 1;
        styles[VennStyles.Euler.ordinal()] = 2;
        styles[VennStyles.Hypatia.ordinal()] = 3;
        styles[VennStyles.Einstein.ordinal()] = 4;
        vennStylesMap = styles;
    }
}
