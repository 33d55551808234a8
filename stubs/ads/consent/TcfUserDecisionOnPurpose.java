// Stands in for the Usercentrics SDK's decision on one TCF purpose (not served by any registry).
package ads.consent;

public final class TcfUserDecisionOnPurpose implements ConsentedAdTechProvider {
    private final int id;
    private final Boolean consent;
    private final Boolean legitimateInterestConsent;

    public TcfUserDecisionOnPurpose(int id, Boolean consent, Boolean legitimateInterestConsent) {
        this.id = id;
        this.consent = consent;
        this.legitimateInterestConsent = legitimateInterestConsent;
    }

    public int getId() { return id; }

    public Boolean getConsent() { return consent; }

    public Boolean getLegitimateInterestConsent() { return legitimateInterestConsent; }

    /** The legitimate-interest choice is the default that a merged decision falls back on. */
    public Boolean getDefaultConsent() { return legitimateInterestConsent; }
}
