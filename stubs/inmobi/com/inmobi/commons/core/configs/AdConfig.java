// Stand-in for com.inmobi.commons.core.configs.AdConfig of the InMobi SDK (not served): the ad configuration;
// the callers here only pass its OMID and web-asset-cache sections along, so the classes have no members.
package com.inmobi.commons.core.configs;

public class AdConfig {

    /** The Open Measurement (OMID) part of the ad configuration. */
    public static class OmidConfig {
    }

    /** Its web-asset cache part. */
    public static class WebAssetCacheConfig {
    }
}
