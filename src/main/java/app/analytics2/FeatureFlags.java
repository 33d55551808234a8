/*
 * Holds one process-wide static on/off switch that starts false until some caller sets it.
 */
package app.analytics2;

public abstract class FeatureFlags {
    public static boolean enabled;
}
