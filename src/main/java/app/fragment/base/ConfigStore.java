package app.fragment.base;

/**
 * The base ProviderBase extends. It declares no members: nothing calls any on it or on
 * ProviderBase.
 */
public abstract class ConfigStore {
}
