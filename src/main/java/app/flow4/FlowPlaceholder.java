/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.flow4;

public final class FlowPlaceholder {

}
