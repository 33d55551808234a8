/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package app.account;

public abstract class Placeholder {
}
