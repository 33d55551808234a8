/*
 * Holds no state; its only member is a public no-argument constructor.
 */
package app.log;

public final class EmptyHolder {
    public EmptyHolder() {
    }
}
