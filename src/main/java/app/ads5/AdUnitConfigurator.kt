package app.ads5

import app.ads6.AdManager

/**
 * Starts loading the splash screen's three app-open (2220) ad units (AdLoadController): the first two
 * through AdManager.preloadByType, the third directly; [firstPlatform].. are the platform codes
 * AdManager.resolveAdCode gave each unit.
 */
object AdUnitConfigurator {
    @JvmStatic
    fun configure(
        firstUnitId: String,
        firstPlatform: Int,
        secondPlatform: Int,
        thirdPlatform: Int,
        secondUnitId: String,
        thirdUnitId: String
    ) {
        AdManager.preloadByType(2, firstPlatform, secondPlatform, firstUnitId, secondUnitId)
        if (thirdUnitId.isNotEmpty() && thirdUnitId != "-1") {
            AdManager.updateAdState(2220)
            ads.stats.AdManager.loadAppOpenAd(thirdUnitId, thirdPlatform, null)
        }
    }
}
