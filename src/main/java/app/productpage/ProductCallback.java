/*
 * Declares no members, so implementing it requires no methods at all.
 */
package app.productpage;

public interface ProductCallback {}
