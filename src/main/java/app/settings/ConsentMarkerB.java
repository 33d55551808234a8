/*
 * Marker interface that declares no methods or constants.
 */
package app.settings;

public interface ConsentMarkerB {
}
