/*
 * Adds no members; it is a distinct type inheriting everything from JsonValues.
 */
package checkout.core;

import app.json.JsonValues;

public final class CheckoutFailure extends JsonValues {
}
