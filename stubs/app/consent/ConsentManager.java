// Stands in for the Zendesk messaging SDK's failed-message click listener (the SDK is not served),
// which the minified build names app.consent.ConsentManager; the request classes only hold it.
package app.consent;

public interface ConsentManager {
}
