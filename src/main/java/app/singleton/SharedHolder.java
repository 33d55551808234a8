/*
 * Stateless singleton whose shared instance is created at class load.
 */
package app.singleton;

public final class SharedHolder {

    public static final SharedHolder INSTANCE = new SharedHolder();
}
