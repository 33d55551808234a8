/*
 * Exposes one shared instance through INSTANCE. The class declares no other fields or methods.
 */
package app.session2;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
