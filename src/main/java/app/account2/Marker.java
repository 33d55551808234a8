package app.account2;

/**
 * Entry point through which {@link ForgotPasswordFragment} is injected.
 */
public interface Marker {
}
