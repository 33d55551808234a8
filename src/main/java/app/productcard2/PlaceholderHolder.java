/*
 * Empty final class that declares no fields, methods or constructors.
 */
package app.productcard2;

public final class PlaceholderHolder {
}
