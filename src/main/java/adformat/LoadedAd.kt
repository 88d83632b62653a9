package adformat

/** An ad that finished loading and waits in adcache.AdCache, under its ad unit id, to be shown. */
interface LoadedAd
