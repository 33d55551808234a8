/*
 * Declares a public interface with no methods, constants or supertypes.
 */
package app.player.controls;

public interface PlaybackCallbacks {
}
