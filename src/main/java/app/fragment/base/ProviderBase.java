/*
 * Abstract subtype of ConfigStore that adds no members of its own.
 */
package app.fragment.base;

public abstract class ProviderBase extends ConfigStore {
}
