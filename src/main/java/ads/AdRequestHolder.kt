package ads

import adcache.AdCache
import adformat.LoadedAd
import app.ads7.ScarAdMetadata

/**
 * One ad load in flight: the [registry] that keeps loaded ads, the [config] of the ad unit and the
 * [ad] being loaded. When the load completes (app.bridge.MultiTypeAdapter.onAdLoaded) the ad goes
 * into the registry under the unit's id.
 */
class AdRequestHolder(
    @JvmField val registry: AdCache,
    @JvmField val config: ScarAdMetadata,
    @JvmField val ad: LoadedAd
)
