/*
 * Exposes one static Usercentrics ServicesIdStrategy.Companion instance, built with a null
 * argument at class load.
 */
package app.settings;

import com.usercentrics.sdk.models.settings.ServicesIdStrategy;

import org.jetbrains.annotations.NotNull;

public abstract class ServicesIdStrategyHolder {
    @NotNull
    public static final ServicesIdStrategy.Companion Companion = new ServicesIdStrategy.Companion(null);
}
