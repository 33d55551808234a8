// Stands in for the Usercentrics SDK's set of TCF decisions made in the banner (not served by any
// registry).
package ads.consent;

import java.util.List;

public final class TcfUserDecisions {
    private final List<TcfUserDecisionOnPurpose> purposes;
    private final List<Object> specialFeatures;
    private final List<TcfUserDecisionOnVendor> vendors;
    private final List<Object> adTechProviders;

    public TcfUserDecisions(List<TcfUserDecisionOnPurpose> purposes, List<Object> specialFeatures,
            List<TcfUserDecisionOnVendor> vendors, List<Object> adTechProviders) {
        this.purposes = purposes;
        this.specialFeatures = specialFeatures;
        this.vendors = vendors;
        this.adTechProviders = adTechProviders;
    }

    public List<TcfUserDecisionOnPurpose> getPurposes() { return purposes; }

    public List<Object> getSpecialFeatures() { return specialFeatures; }

    public List<TcfUserDecisionOnVendor> getVendors() { return vendors; }

    public List<Object> getAdTechProviders() { return adTechProviders; }
}
