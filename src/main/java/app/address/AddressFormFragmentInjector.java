/*
 * Marker interface with no members; inject casts the generated component to it.
 */
package app.address;

public interface AddressFormFragmentInjector {
}
