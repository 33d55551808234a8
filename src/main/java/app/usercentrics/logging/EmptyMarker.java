/*
 * Final class with no fields or methods beyond the default constructor.
 */
package app.usercentrics.logging;

public final class EmptyMarker {}
