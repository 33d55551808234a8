/*
 * Builds a table from each AppMode ordinal to a case number, giving LIVE 1 and every other mode 0.
 */
package app.modes;

import environment.AppMode;

public abstract class AppModeSwitchMap {
    public static final int[] $SwitchMap$environment$AppMode;

    static {
        int[] mapping = new int[AppMode.values().length];
        try {
            mapping[AppMode.LIVE.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }

        $SwitchMap$environment$AppMode = mapping;
    }
}
