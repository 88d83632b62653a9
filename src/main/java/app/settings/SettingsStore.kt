package app.settings

import app.prefs2.SharedPrefs
import app.tracking2.DayRecords
import app.tracking2.RemoteConfigKeys
import org.json.JSONObject

/** Settings the app reads from its preferences (remote config writes them there). */
object SettingsStore {

    /** Key of the most notifications the app may post a day (0 or unset: no cap). */
    const val DAILY_NOTIFY_CAP_KEY = "notify_daily_cap"

    @JvmStatic
    val instance: SettingsStore get() = this

    /** Key of the notification channels' limits, a JSON array of {channel, upper limit, interval}. */
    const val CHANNEL_CONFIG_JSON = "notify_channel_config"

    /** Key of the banner (2215) ad unit id, and of the alternate one the banner switches to. */
    @JvmField val BANNER_UNIT_KEY: String = RemoteConfigKeys.banner
    @JvmField val BANNER_ALT_UNIT_KEY: String = RemoteConfigKeys.thirdBanner

    /** Key of a stored count (NoOpAdListener.readStoredLong); the app keeps its real name hidden. */
    const val settingKey49 = "setting_key_49"

    /** The banner ad unit id ("" when none is set). */
    @JvmStatic
    fun readFallbackLabel(store: SettingsStore): String = SharedPrefs.getStringOrDefault(BANNER_UNIT_KEY, "")

    /** The alternate banner ad unit id ("" when none is set). */
    @JvmStatic
    fun readAltLabel(store: SettingsStore): String = SharedPrefs.getStringOrDefault(BANNER_ALT_UNIT_KEY, "")

    /** The daily notification cap. */
    @JvmStatic
    fun readFlagCount(store: SettingsStore): Int = SharedPrefs.getInt(DAILY_NOTIFY_CAP_KEY, 0)

    /** Key of the consent setting: 1 (or unset) asks for consent before ads, 0 does not. */
    const val CONSENT_MODE_KEY = "consent_mode"

    /** The store itself, as the language picker passes it to [read]. */
    @JvmStatic
    val store: SettingsStore get() = this

    /** The consent setting (see [CONSENT_MODE_KEY]). */
    @JvmStatic
    fun read(store: SettingsStore): Int = SharedPrefs.getInt(CONSENT_MODE_KEY, 1)

    // === Ad units and ad switching (app.ads6.AdManager, AdLauncher, AdLoadController) ===
    // The unit ids come from the remote config under RemoteConfigKeys' names; each "third_" key holds
    // the replacement unit that AdManager switches a type to (adEnabledMap).

    /** The store itself, under the name AdManager passes it by. */
    @JvmStatic
    val INSTANCE: SettingsStore get() = this

    private fun text(key: String): String = SharedPrefs.getStringOrDefault(key, "")

    /** Stores the remote config's values (app.flow.ConfigFetchTask) under their keys: numbers as ints, the rest as text. */
    @JvmStatic
    fun storeConfig(config: JSONObject) = config.keys().forEach { key ->
        when (val value = config.get(key)) {
            is Int -> SharedPrefs.putInt(value, key)
            else -> SharedPrefs.putString(key, value.toString())
        }
    }

    /** Keys read through SharedPrefs by AdManager: reward (2223), int_reward (2221) and the first-launch
     *  interstitial (2216, m_page_int) units. */
    @JvmField val settingKey22: String = RemoteConfigKeys.reward
    @JvmField val settingKey62: String = RemoteConfigKeys.thirdReward
    @JvmField val settingKey23: String = RemoteConfigKeys.reward2
    @JvmField val settingKey61: String = RemoteConfigKeys.thirdReward2
    @JvmField val settingKey31: String = RemoteConfigKeys.thirdReward3
    @JvmField val settingKey02: String = RemoteConfigKeys.intReward2
    @JvmField val settingKey63: String = RemoteConfigKeys.thirdIntReward2
    @JvmField val settingKey21: String = RemoteConfigKeys.intReward3
    @JvmField val settingKey64: String = RemoteConfigKeys.thirdIntReward3
    @JvmField val settingKey60: String = RemoteConfigKeys.thirdIntReward
    @JvmField val settingKey03: String = RemoteConfigKeys.mPageInt2
    @JvmField val settingKey01: String = RemoteConfigKeys.mPageInt3
    @JvmField val settingKey16: String = RemoteConfigKeys.mPageInt

    /** The splash (2220) units: high, medium and default. */
    @JvmField val settingKey04: String = RemoteConfigKeys.splashHigh
    @JvmField val primaryUnitKey: String = RemoteConfigKeys.splashHigh
    @JvmStatic val secondaryUnitId: String get() = text(RemoteConfigKeys.splashMedium)
    @JvmStatic val tertiaryUnitId: String get() = text(RemoteConfigKeys.splashDefault)
    @JvmStatic fun readBannerSecondary(store: SettingsStore = this): String = text(RemoteConfigKeys.splashMedium)
    @JvmStatic fun readBadgeTertiary(store: SettingsStore = this): String = text(RemoteConfigKeys.splashDefault)

    /** Native (2217) units: the language screen's, the guide's and the three nat units. */
    @JvmField val defaultPrimaryAdKey: String = RemoteConfigKeys.lanNativeHigh
    @JvmField val defaultSecondAdKey: String = RemoteConfigKeys.lanNativeMedium
    @JvmField val defaultThirdAdKey: String = RemoteConfigKeys.lanNativeDefault
    @JvmField val primaryAdKey: String = RemoteConfigKeys.guideNativeHigh
    @JvmField val secondAdKey: String = RemoteConfigKeys.guideNativeMedium
    @JvmStatic fun readTitleAlt(store: SettingsStore = this): String = text(RemoteConfigKeys.nat)
    @JvmStatic fun readCounterText(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdNat)
    @JvmStatic fun readTertiaryText(store: SettingsStore = this): String = text(RemoteConfigKeys.nat2)
    @JvmStatic fun readFooterText(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdNat2)
    @JvmStatic fun readBadgeSecondary(store: SettingsStore = this): String = text(RemoteConfigKeys.nat3)
    @JvmStatic fun readHeaderAlt(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdNat3)

    /** Interstitial (2216) units: page_int 1..3 and the splash screen's pair (splash, splash2). */
    @JvmStatic fun readStoredCount(store: SettingsStore = this): String = text(RemoteConfigKeys.pageInt)
    @JvmStatic fun readBadgeMain(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdPageInt)
    @JvmStatic fun readLabelValue(store: SettingsStore = this): String = text(RemoteConfigKeys.pageInt2)
    @JvmStatic fun readBadgeAlt(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdPageInt2)
    @JvmStatic fun readTextNote(store: SettingsStore = this): String = text(RemoteConfigKeys.pageInt3)
    @JvmStatic fun readHeaderText(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdPageInt3)
    @JvmStatic fun readTopText(store: SettingsStore = this): String = text(RemoteConfigKeys.splash)
    @JvmStatic fun readNoteText(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdSplash)
    @JvmStatic fun readTitleText(store: SettingsStore = this): String = text(RemoteConfigKeys.splash2)

    /** App-open (2220, splash_int) units. */
    @JvmStatic fun readBadgeText(store: SettingsStore = this): String = text(RemoteConfigKeys.splashInt)
    @JvmStatic fun readFooterAlt(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdSplashInt)
    @JvmStatic fun readStoredText(store: SettingsStore = this): String = text(RemoteConfigKeys.splashInt2)
    @JvmStatic fun readDialogSlot(store: SettingsStore = this): String = text(RemoteConfigKeys.thirdSplashInt2)

    /** Reward (2223) and int_reward (2221) units read through functions. */
    @JvmStatic fun readSlotText(store: SettingsStore = this): String = text(RemoteConfigKeys.reward3)
    @JvmStatic fun readMarkerText(store: SettingsStore = this): String = text(RemoteConfigKeys.intReward)

    /** The splash ad type: 2 shows app-open (2220) ads, anything else interstitials (2216). */
    @JvmStatic fun readScaledCount(store: SettingsStore = this): Int = SharedPrefs.getInt(RemoteConfigKeys.splashAdType, 0)
    @JvmStatic val platformMode: Int get() = readScaledCount()

    /** The ad platform: 3215 (Google) or another code (ThinkUp). */
    @JvmStatic fun readAdMode(store: SettingsStore = this): Int = SharedPrefs.getInt(RemoteConfigKeys.adPlatform, 0)

    /** How long the splash screen waits for its ad, in ms ([default] when unset). */
    @JvmStatic fun getLoadTimeout(default: Long): Long = SharedPrefs.getLong(default, RemoteConfigKeys.splashTimeout)

    // Day-scoped ad limits and counts, by ad type; the limits come from the remote config.
    /** Prefix of the flag set (1) for a type once a limit switched it for the day; the key ends in type + day. */
    const val settingKey80 = "ad_switched_"
    /** Prefixes of the daily show, click and load limits, by ad type. */
    const val settingKey81 = "ad_daily_limit_"
    const val settingKey82 = "ad_click_limit_"
    const val settingKey83 = "ad_load_limit_"
    private const val SHOW_LIMIT = "ad_show_limit_"
    private const val DAILY_COUNT = "ad_daily_count_"
    private const val SHOW_COUNT = "ad_show_count_"
    private const val CLICK_COUNT = "ad_click_count_"
    private const val LOAD_COUNT = "ad_load_count_"
    private const val ENABLE_TIME = "ad_enable_time_"

    private fun today(prefix: String, adType: Int): String = prefix + adType + DayRecords.dayKey(DayRecords.DAILY)

    @JvmStatic fun readDailyCount(adType: Int): Int = SharedPrefs.getInt(today(DAILY_COUNT, adType), 0)
    @JvmStatic fun readShowCount(adType: Int): Int = SharedPrefs.getInt(today(SHOW_COUNT, adType), 0)
    @JvmStatic fun readClickCount(store: SettingsStore, adType: Int): Int = SharedPrefs.getInt(today(CLICK_COUNT, adType), 0)
    @JvmStatic fun readLoadCount(store: SettingsStore, adType: Int): Int = SharedPrefs.getInt(today(LOAD_COUNT, adType), 0)
    @JvmStatic fun readShowLimit(store: SettingsStore, adType: Int): Int = SharedPrefs.getInt(SHOW_LIMIT + adType, 0)

    /** When the ad type [adType] was last switched to its replacement units, in ms (0: never). */
    @JvmStatic fun readEnableTime(adType: String): Long = SharedPrefs.getLong(0L, ENABLE_TIME + adType)

    /** Marks that a limit switched [adType] to its replacement units today, and when. */
    @JvmStatic
    fun markLimitReached(store: SettingsStore, adType: Int) {
        SharedPrefs.putInt(1, settingKey80 + adType + DayRecords.dayKey(DayRecords.DAILY))
        SharedPrefs.putLong(ENABLE_TIME + adType, System.currentTimeMillis())
    }
}
