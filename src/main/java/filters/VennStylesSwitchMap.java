/*
 * Builds a table from each VennStyles ordinal to a case number: Einstein gets 1 and any other
 * style stays 0.
 */
package filters;

import com.dorravex.model.theme.VennStyles;

public abstract class VennStylesSwitchMap {
    public static final int[] $SwitchMap$com$dorravex$model$theme$VennStyles;

    static {
        int[] mapping = new int[VennStyles.values().length];
        try {
            mapping[VennStyles.Einstein.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }

        $SwitchMap$com$dorravex$model$theme$VennStyles = mapping;
    }
}
