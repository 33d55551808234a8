/*
 * An empty class with no members; LoadingState2.Companion is typed as it.
 */
package app.consent5;

public final class ConsentEmpty {
}
