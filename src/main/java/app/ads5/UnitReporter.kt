package app.ads5

import analytics2.AnalyticsLogger

/**
 * Reports the three app-open (2220) ad units and the platform code each resolves to
 * (AdManager.reportUnitIds), as one analytics event.
 */
object UnitReporter {
    const val EVENT = "ad_units_2220"

    @JvmStatic
    fun report(
        primaryUnit: String,
        primaryCode: Int,
        secondaryCode: Int,
        tertiaryCode: Int,
        secondaryUnit: String,
        tertiaryUnit: String
    ) {
        AnalyticsLogger.logEvent(
            EVENT, System.currentTimeMillis(),
            "unit1" to primaryUnit, "code1" to primaryCode.toString(),
            "unit2" to secondaryUnit, "code2" to secondaryCode.toString(),
            "unit3" to tertiaryUnit, "code3" to tertiaryCode.toString()
        )
    }
}
