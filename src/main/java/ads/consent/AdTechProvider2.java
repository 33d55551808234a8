/*
 * Exposes a provider's numeric id and its consent, a nullable Boolean.
 */
package ads.consent;

public interface AdTechProvider2 {
   int getId();

   Boolean getConsent();
}
