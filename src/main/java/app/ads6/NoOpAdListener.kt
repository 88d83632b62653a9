/*
 * Event listener whose callbacks do nothing; its companion reads settingKey49 from SharedPrefs as
 * an Int, default 0, widened to Long.
 */
package app.ads6

import listeners.AdEventListener
import app.prefs2.SharedPrefs
import app.settings.SettingsStore

class NoOpAdListener : AdEventListener {
    override fun onAdShow() {}
    override fun onAdShowFail(code: String, msg: String) {}
    override fun onAdClick() {}
    override fun onAdClose() {}

    companion object {
        @JvmStatic
        fun readStoredLong(): Long = SharedPrefs.getInt(SettingsStore.settingKey49, 0).toLong()
    }
}
