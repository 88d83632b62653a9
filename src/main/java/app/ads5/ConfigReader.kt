package app.ads5

import app.settings.SettingsStore
import app.prefs2.SharedPrefs
import java.util.ArrayList

/**
 * ConfigReader - Reads a stored string setting from SharedPreferences.
 */

object ConfigReader {

    const val DEFAULT_DELAY: Int = 0

    init {
        ArrayList<Any?>()
    }

    // Stored value under the settings key, or "" when none is saved
    @JvmStatic
    val adTimeDelaySubTwo: String
        get() = SharedPrefs.getString(SettingsStore.settingKey16, "")

}
