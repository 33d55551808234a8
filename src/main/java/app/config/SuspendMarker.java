/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.config;

public abstract class SuspendMarker {}
