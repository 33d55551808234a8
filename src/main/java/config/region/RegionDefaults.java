/*
 * Holds the default region, DataCenter.DATA_CENTER_1, as a shared constant.
 */
package config.region;

import regions.DataCenter;

public abstract class RegionDefaults {

    public static final DataCenter defaultRegion = DataCenter.DATA_CENTER_1;
}
