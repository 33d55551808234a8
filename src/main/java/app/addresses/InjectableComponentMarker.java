/*
 * Empty interface; BaseHiltDialog casts the generated component to it before injecting.
 */
package app.addresses;

public interface InjectableComponentMarker {
}
