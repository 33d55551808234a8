package app.consent5;

import org.jetbrains.annotations.NotNull;

public abstract class ConsentConfigHolder {

    /**
     * Single shared companion instance; holds no per-call state.
     */
    @NotNull
    public static final ColorConverter Companion = new ColorConverter();
}
