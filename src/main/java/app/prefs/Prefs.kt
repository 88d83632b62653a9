/*
 * Reads float preferences under a decoded key prefix and resets a decoded boolean flag to false,
 * both through AppsFlyerHelper.
 */
package app.prefs

import strings.StringDecoder
import keys.ByteKeys
import app.tracking2.AppsFlyerHelper

object Prefs {

    val prefsName = StringDecoder
        .decode(byteArrayOf(), ByteKeys.key)

    val keyPrefix = StringDecoder
        .decode(byteArrayOf(), ByteKeys.key)

    fun getFloatPref(key: String) =
        AppsFlyerHelper.getFloatPreference(keyPrefix + key)

    fun Prefs.clearPrefs() {
        AppsFlyerHelper.saveBoolean(AppsFlyerHelper.instance, prefsName, false)
    }

}
