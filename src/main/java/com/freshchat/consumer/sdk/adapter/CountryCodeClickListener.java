/*
 * Click handler for one country-code row. It prepares the shared selection state, marks this code
 * as selected, and reports it to the adapter's selection listener if one is set.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.freshchat.consumer.sdk.beans.CountryCode;
import com.freshchat.consumer.sdk.util.SelectionUtils;

class CountryCodeClickListener implements View.OnClickListener {

    final CountryCodeAdapter2 adapter;
    final CountryCode countryCode;

    public CountryCodeClickListener(CountryCodeAdapter2 adapter, CountryCode countryCode) {
        this.adapter = adapter;
        this.countryCode  = countryCode;
    }

    @Override
    public void onClick(View view) {
        // prepareSelection is called before the new code is flagged, so any work it does comes
        // first.
        SelectionUtils.prepareSelection();
        countryCode.setCountryCodeSelected(true);
        // With no listener set, the only effect of the tap is the flag set on the code object.
        if(CountryCodeAdapter2.getListener(adapter) != null)
            CountryCodeAdapter2.getListener(adapter).onCountryCodeSelected(countryCode, countryCode.getFlagResId(), countryCode.getCountryDialCode());

    }
}
