package app.login;

/**
 * Declares no methods; the fragment's generated component is cast to it before injection.
 */
public interface StartScreenFragmentInjector {
}
