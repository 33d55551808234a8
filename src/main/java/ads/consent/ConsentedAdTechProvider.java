/*
 * Adds a nullable default consent to the provider id and consent contract.
 */
package ads.consent;

public interface ConsentedAdTechProvider extends AdTechProvider2 {
   Boolean getDefaultConsent();
}
