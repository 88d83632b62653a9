package adsource

import keys.ByteKeys

/**
 * The ad network name reported for a mediation adapter class name (the extension form the ad
 * loggers call); network names are hidden strings, so it is keys.ByteKeys.normalize's mapping.
 */
fun String.getAdSourceName(): String = ByteKeys.normalize(this)
