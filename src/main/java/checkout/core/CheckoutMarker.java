/*
 * Declares no methods, so implementing it only tags a type.
 */
package checkout.core;

public interface CheckoutMarker {
}
