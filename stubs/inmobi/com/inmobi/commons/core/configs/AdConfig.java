// Stand-in for com.inmobi.commons.core.configs.AdConfig of the InMobi SDK (not served): the ad configuration;
// the callers here only pass its OMID section along, so the classes have no members.
package com.inmobi.commons.core.configs;

public class AdConfig {

    /** The Open Measurement (OMID) part of the ad configuration. */
    public static class OmidConfig {
    }
}
