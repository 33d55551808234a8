/*
 * An Endpoint subtype that adds nothing of its own, passing its two strings and its flag straight
 * to Endpoint.
 */
package model;

public final class WarningMessage extends Endpoint {
    public WarningMessage(String str, String str2, boolean z) {
        super(str, str2, z);
    }
}
