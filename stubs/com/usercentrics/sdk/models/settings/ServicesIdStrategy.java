// Stands in for the Usercentrics SDK's strategy that gives each service and TCF item the id its
// UI row is keyed by (not served by any registry).
package com.usercentrics.sdk.models.settings;

import app.settings.ConsentService;
import com.usercentrics.sdk.AdTechProvider;
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature;
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

public final class ServicesIdStrategy {
    public static final Companion Companion = new Companion(null);

    public static String id(ConsentService service) { return service.getId(); }

    public static String id(TCFStack stack) { return "stack_" + stack.getB(); }

    public static String id(TCFPurpose purpose) { return "purpose_" + purpose.getC(); }

    public static String id(TCFSpecialFeature feature) { return "specialFeature_" + feature.getC(); }

    public static String id(TCFFeature feature) { return "feature_" + feature.getA(); }

    public static String id(TCFVendor vendor) { return "vendor_" + vendor.getD(); }

    public static String id(TCFSpecialPurpose purpose) { return "specialPurpose_" + purpose.getA(); }

    public static String id(AdTechProvider provider) { return "atp_" + provider.getId(); }

    public static final class Companion {
        public Companion(Object marker) {
        }
    }
}
