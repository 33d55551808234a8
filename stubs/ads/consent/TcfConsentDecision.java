// Stands in for the Usercentrics SDK's merged TCF consent decision (not served by any registry).
package ads.consent;

public final class TcfConsentDecision {
    public int id;
    public Boolean consent;
    public Boolean legitimateInterestConsent;
}
