// Stands in for Freshchat's CountryCode (the SDK is not served): only the members the files here call.
package com.freshchat.consumer.sdk.beans;

/** A country's dial code; one country code at a time is the selected one. */
public class CountryCode {
    private static CountryCode selected;

    private final String countryName;
    private final String countryDialCode;
    private final int flagResId;
    private boolean countryCodeSelected;

    public CountryCode(String countryName, String countryDialCode, int flagResId) {
        this.countryName = countryName;
        this.countryDialCode = countryDialCode;
        this.flagResId = flagResId;
    }

    public String getCountryName() { return countryName; }
    public String getCountryDialCode() { return countryDialCode; }
    public int getFlagResId() { return flagResId; }
    public boolean isCountryCodeSelected() { return countryCodeSelected; }

    public void setCountryCodeSelected(boolean selected) {
        this.countryCodeSelected = selected;
        if (selected) {
            CountryCode.selected = this;
        } else if (CountryCode.selected == this) {
            CountryCode.selected = null;
        }
    }

    /** Unselects the country code selected last. */
    public static void clearSelection() {
        if (selected != null) {
            selected.setCountryCodeSelected(false);
        }
    }
}
