/*
 * Holds one mutable ErrorState2 reference, null until a caller assigns it.
 */
package id;

import app.state.ErrorState2;

public final class ServiceHolder {
    public ErrorState2 service;
}
