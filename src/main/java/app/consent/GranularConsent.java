/*
 * Immutable holder for five consent flags: whether the user is in the EEA, and whether analytics
 * storage, ad storage, ad user data and ad personalization are allowed. Equality and hashing use
 * all five flags, so instances with the same flags work as the same key in maps and sets. toString
 * prints the flags under the label MediationGranularConsent, not the class name.
 */
package app.consent;

/**
 * MediationGranularConsent represents the granular consent data for ad mediation
 */
public final class GranularConsent {
    public final boolean eea;
    public final boolean analyticsStorage;
    public final boolean adStorage;
    public final boolean adUserData;
    public final boolean adPersonalization;

    public GranularConsent(boolean eea, boolean analyticsStorage, boolean adStorage, boolean adUserData, boolean adPersonalization) {
        this.eea = eea;
        this.analyticsStorage = analyticsStorage;
        this.adStorage = adStorage;
        this.adUserData = adUserData;
        this.adPersonalization = adPersonalization;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is also false for null, so equals(null) returns false without a separate
        // check.
        if (!(o instanceof GranularConsent)) return false;
        GranularConsent that = (GranularConsent) o;
        if (this.eea != that.eea) return false;
        if (this.analyticsStorage != that.analyticsStorage) return false;
        if (this.adStorage != that.adStorage) return false;
        if (this.adUserData != that.adUserData) return false;
        return this.adPersonalization == that.adPersonalization;
    }

    @Override
    public final int hashCode() {
        // Starts from the first flag and folds in each later one as 31*result plus its hash.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two instances that differ
        // only in which flag is set usually hash differently.
        int result = Boolean.hashCode(this.eea);
        result = 31 * result + Boolean.hashCode(this.analyticsStorage);
        result = 31 * result + Boolean.hashCode(this.adStorage);
        result = 31 * result + Boolean.hashCode(this.adUserData);
        result = 31 * result + Boolean.hashCode(this.adPersonalization);
        return result;
    }

    @Override
    public final String toString() {
        return "MediationGranularConsent(" +
                "eea=" + this.eea +
                ", analyticsStorage=" + this.analyticsStorage +
                ", adStorage=" + this.adStorage +
                ", adUserData=" + this.adUserData +
                ", adPersonalization=" + this.adPersonalization +
                ')';
    }
}
