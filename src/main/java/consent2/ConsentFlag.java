/*
 * Mutable holder for a single on/off consent flag, false until something sets it.
 */
package consent2;

public final class ConsentFlag {
    public boolean enabled;
}
