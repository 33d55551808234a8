/*
 * Empty interface that declares no methods or constants.
 */
package app.addresses;

public interface ComponentEntryPoint {
}
