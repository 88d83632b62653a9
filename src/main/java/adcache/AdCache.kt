package adcache

import adformat.LoadedAd

/** The ads that finished loading, by ad unit id ([loadedAds]); a later load replaces the earlier one. */
class AdCache {
    @JvmField
    val loadedAds: MutableMap<String, LoadedAd> = HashMap()
}
