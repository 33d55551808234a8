package app.settings;

// The switched enum is the consent action (ConsentAction, same package): seven of its eight
// constants get a case; the last (UPDATE_SERVICES) takes the default branch.

/**
 * Maps ConsentType ordinals to dense switch case labels, 1 through 7.
 */
public abstract class ConsentTypeSwitchMap {
    public static final int[] $SwitchMap$app$consent$ConsentType;

    static {
        // Sized by the current constant count; an ordinal with no entry stays 0 and falls to the
        // default branch.
        int[] map = new int[ConsentAction.values().length];
        try {
            // Each store is guarded so one failed entry leaves the others filled in.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$consent$ConsentType = map;
    }
}
