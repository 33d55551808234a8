/*
 * Holds a single shared instance and declares no other members.
 */
package app.defaults;

public final class Companion {
    public static final Companion INSTANCE = new Companion();
}
