/*
 * Defines the key names used to read remote configuration values, each exposed as a public static
 * final String whose value is a fixed lowercase literal. The literals cover ad platform and
 * strategy switches, risk reporting, rate limits, numbered ad-slot families with a parallel
 * third_-prefixed set, native slots in high, medium and default tiers, and notification pacing.
 * The static initializer gives every field its value and, for all but two keys, first passes the
 * same literal to KeyCheck.verify. A subset of the fields also has a static getter that returns
 * the same string, so callers may use either one.
 */
package app.tracking2;

public abstract class RemoteConfigKeys {

    /**
     * All fields are blank finals assigned in the static block rather than at their declarations,
     * so none is a compile-time constant: callers read them at run time, and the first read
     * initializes the class and runs its verify calls.
     */
    public static final String adPlatform;
    public static final String splashAdType;

    /**
     * isAudit is the one literal spelled in camelCase, as "isAudit"; every other key is lowercase
     * words joined by underscores.
     */
    public static final String isAudit;
    public static final String splashTimeout;
    public static final String adStrategy;
    public static final String riskUserReportValue;
    public static final String gpiRiskSwitch;
    public static final String upperLimit;
    public static final String intervals;
    public static final String adIds;

    /**
     * Numbered families start unsuffixed and then add 2 and 3, never 1: splash_int, splash_int2
     * and splash, splash2. The splash families stop at 2, while page_int, m_page_int, reward,
     * int_reward and nat run to 3.
     */
    public static final String splashInt;
    public static final String splash;
    public static final String splashInt2;
    public static final String splash2;

    /**
     * Tiered keys share a prefix and end in _high, _medium or _default; splash, lan native, guide
     * native, lan1_guide3 native and tab native each have all three.
     */
    public static final String splashHigh;
    public static final String splashMedium;
    public static final String splashDefault;

    public static final String pageInt;
    public static final String pageInt2;
    public static final String pageInt3;

    /**
     * The m_ prefix gives a second three-member page_int family; unlike page_int it has no third_
     * counterpart below.
     */
    public static final String mPageInt;
    public static final String mPageInt2;
    public static final String mPageInt3;

    public static final String reward;
    public static final String reward2;
    public static final String reward3;
    public static final String intReward;
    public static final String intReward2;
    public static final String intReward3;


    public static final String nat;
    public static final String nat2;
    public static final String nat3;

    public static final String lanNativeHigh;
    public static final String lanNativeMedium;
    public static final String lanNativeDefault;

    public static final String guideNativeHigh;
    public static final String guideNativeMedium;
    public static final String guideNativeDefault;
    public static final String lan1Guide3NativeHigh;
    public static final String lan1Guide3NativeMedium;
    public static final String lan1Guide3NativeDefault;
    public static final String tabNativeHigh;
    public static final String tabNativeMedium;
    public static final String tabNativeDefault;

    /**
     * Notification pacing keys; the static block verifies and assigns them in a different order
     * than they are declared here. Since every value is a fixed literal, that order only changes
     * the sequence of verify calls.
     */
    public static final String broadcastTriggerNotifyIntervals;
    public static final String mediaNotifyIntervals;
    public static final String notifyShowCount;
    public static final String notifyMaxCount;
    public static final String pollTime;

    public static final String residentNoticeDailyLimit;

    public static final String broadcastTriggerNotifyConfig;

    public static final String banner;

    public static final String collapsibleBanner;


    /**
     * These two keys are the only ones whose assignments are not preceded by a KeyCheck.verify
     * call with the same literal.
     */
    public static final String adSceneConfig;
    public static final String autoReportAdImpression;

    /**
     * Declared here among the third_ keys, but assigned fourth in the static block, next to the
     * first keys.
     */
    public static final String switchBackTime;
    /**
     * Each third_ key repeats an earlier key with the prefix added; for example, thirdPageInt2
     * holds "third_page_int2" beside pageInt2's "page_int2". No third_ form exists for m_page_int,
     * for the tiered native and splash keys, or for the notification and strategy keys.
     */
    public static final String thirdSplashInt;
    public static final String thirdSplash;
    public static final String thirdSplashInt2;
    public static final String thirdSplash2;

    public static final String thirdPageInt;
    public static final String thirdPageInt2;
    public static final String thirdPageInt3;

    public static final String thirdReward;
    public static final String thirdReward2;
    public static final String thirdReward3;

    public static final String thirdIntReward;
    public static final String thirdIntReward2;
    public static final String thirdIntReward3;

    public static final String thirdNat;
    public static final String thirdNat2;
    public static final String thirdNat3;
    public static final String thirdBanner;
    public static final String thirdCollapsibleBanner;

    static {
        // Each pair passes a literal to KeyCheck.verify and then stores that same literal, so
        // renaming a key means editing both strings. An exception escaping any verify call aborts
        // class initialization and leaves every field of this class unusable, not only the one
        // being set.
        KeyCheck.verify("ad_platform");
        adPlatform = "ad_platform";
        KeyCheck.verify("splash_ad_type");
        splashAdType = "splash_ad_type";
        KeyCheck.verify("isAudit");
        isAudit = "isAudit";
        KeyCheck.verify("switch_back_time");
        switchBackTime = "switch_back_time";
        KeyCheck.verify("splash_timeout");
        splashTimeout = "splash_timeout";
        KeyCheck.verify("notify_show_count");
        notifyShowCount = "notify_show_count";
        KeyCheck.verify("poll_time");
        pollTime = "poll_time";
        KeyCheck.verify("broadcast_trigger_notify_intervals");
        broadcastTriggerNotifyIntervals = "broadcast_trigger_notify_intervals";
        KeyCheck.verify("media_notify_intervals");
        mediaNotifyIntervals = "media_notify_intervals";
        KeyCheck.verify("notify_max_count");
        notifyMaxCount = "notify_max_count";
        KeyCheck.verify("resident_notice_daily_limit");
        residentNoticeDailyLimit = "resident_notice_daily_limit";
        KeyCheck.verify("broadcast_trigger_notify_config");
        broadcastTriggerNotifyConfig = "broadcast_trigger_notify_config";
        // Assigned between the notification keys and adStrategy with no verify step, so no check
        // failure can come from these two.
        adSceneConfig = "ad_scene_config";
        autoReportAdImpression = "auto_report_ad_impression";
        KeyCheck.verify("ad_strategy");
        adStrategy = "ad_strategy";
        KeyCheck.verify("risk_user_report_value");
        riskUserReportValue = "risk_user_report_value";
        KeyCheck.verify("gpi_risk_switch");
        gpiRiskSwitch = "gpi_risk_switch";
        KeyCheck.verify("upper_limit");
        upperLimit = "upper_limit";
        KeyCheck.verify("intervals");
        intervals = "intervals";
        KeyCheck.verify("ad_ids");
        adIds = "ad_ids";
        // The splash, page, reward and native families follow in the same order as their
        // declarations.
        KeyCheck.verify("splash_int");
        splashInt = "splash_int";
        KeyCheck.verify("splash");
        splash = "splash";
        KeyCheck.verify("splash_int2");
        splashInt2 = "splash_int2";
        KeyCheck.verify("splash2");
        splash2 = "splash2";
        KeyCheck.verify("splash_high");
        splashHigh = "splash_high";
        KeyCheck.verify("splash_medium");
        splashMedium = "splash_medium";
        KeyCheck.verify("splash_default");
        splashDefault = "splash_default";
        KeyCheck.verify("page_int");
        pageInt = "page_int";
        KeyCheck.verify("page_int2");
        pageInt2 = "page_int2";
        KeyCheck.verify("page_int3");
        pageInt3 = "page_int3";
        KeyCheck.verify("m_page_int");
        mPageInt = "m_page_int";
        KeyCheck.verify("m_page_int2");
        mPageInt2 = "m_page_int2";
        KeyCheck.verify("m_page_int3");
        mPageInt3 = "m_page_int3";
        KeyCheck.verify("reward");
        reward = "reward";
        KeyCheck.verify("reward2");
        reward2 = "reward2";
        KeyCheck.verify("reward3");
        reward3 = "reward3";
        KeyCheck.verify("int_reward");
        intReward = "int_reward";
        KeyCheck.verify("int_reward2");
        intReward2 = "int_reward2";
        KeyCheck.verify("int_reward3");
        intReward3 = "int_reward3";
        KeyCheck.verify("nat");
        nat = "nat";
        KeyCheck.verify("nat2");
        nat2 = "nat2";
        KeyCheck.verify("nat3");
        nat3 = "nat3";
        KeyCheck.verify("lan_native_high");
        lanNativeHigh = "lan_native_high";
        KeyCheck.verify("lan_native_medium");
        lanNativeMedium = "lan_native_medium";
        KeyCheck.verify("lan_native_default");
        lanNativeDefault = "lan_native_default";
        KeyCheck.verify("guide_native_high");
        guideNativeHigh = "guide_native_high";
        KeyCheck.verify("guide_native_medium");
        guideNativeMedium = "guide_native_medium";
        KeyCheck.verify("guide_native_default");
        guideNativeDefault = "guide_native_default";
        KeyCheck.verify("lan1_guide3_native_high");
        lan1Guide3NativeHigh = "lan1_guide3_native_high";
        KeyCheck.verify("lan1_guide3_native_medium");
        lan1Guide3NativeMedium = "lan1_guide3_native_medium";
        KeyCheck.verify("lan1_guide3_native_default");
        lan1Guide3NativeDefault = "lan1_guide3_native_default";
        KeyCheck.verify("tab_native_high");
        tabNativeHigh = "tab_native_high";
        KeyCheck.verify("tab_native_medium");
        tabNativeMedium = "tab_native_medium";
        KeyCheck.verify("tab_native_default");
        tabNativeDefault = "tab_native_default";
        KeyCheck.verify("banner");
        banner = "banner";
        KeyCheck.verify("collapsible_banner");
        collapsibleBanner = "collapsible_banner";

        // The third_ set is verified last, so an exception from any earlier call stops
        // initialization before any of these keys is checked.
        KeyCheck.verify("third_splash_int");
        thirdSplashInt = "third_splash_int";
        KeyCheck.verify("third_splash");
        thirdSplash = "third_splash";

        KeyCheck.verify("third_splash_int2");
        thirdSplashInt2 = "third_splash_int2";
        KeyCheck.verify("third_splash2");
        thirdSplash2 = "third_splash2";

        KeyCheck.verify("third_page_int");
        thirdPageInt = "third_page_int";
        KeyCheck.verify("third_page_int2");
        thirdPageInt2 = "third_page_int2";
        KeyCheck.verify("third_page_int3");
        thirdPageInt3 = "third_page_int3";
        KeyCheck.verify("third_reward");
        thirdReward = "third_reward";
        KeyCheck.verify("third_reward2");
        thirdReward2 = "third_reward2";
        KeyCheck.verify("third_reward3");
        thirdReward3 = "third_reward3";

        KeyCheck.verify("third_int_reward");
        thirdIntReward = "third_int_reward";
        KeyCheck.verify("third_int_reward2");
        thirdIntReward2 = "third_int_reward2";
        KeyCheck.verify("third_int_reward3");
        thirdIntReward3 = "third_int_reward3";
        KeyCheck.verify("third_nat");
        thirdNat = "third_nat";
        KeyCheck.verify("third_nat2");
        thirdNat2 = "third_nat2";
        KeyCheck.verify("third_nat3");
        thirdNat3 = "third_nat3";
        KeyCheck.verify("third_banner");
        thirdBanner = "third_banner";
        KeyCheck.verify("third_collapsible_banner");
        thirdCollapsibleBanner = "third_collapsible_banner";
    }

    /**
     * Each getter returns its field unchanged and, like a field read, initializes the class on the
     * first call. The getters follow no particular order.
     */
    public static String getThirdPageInt() {
        return thirdPageInt;
    }

    public static String getSwitchBackTime() {
        return switchBackTime;
    }

    public static String getTabNativeDefault() {
        return tabNativeDefault;
    }

    /**
     * Only some keys have getters. adPlatform, splashAdType, adIds, autoReportAdImpression, the
     * tiered splash keys and the splash, page_int, m_page_int, reward, int_reward and nat
     * families, among others, are read through their fields.
     */
    public static String getLanNativeDefault() {
        return lanNativeDefault;
    }

    public static String getLan1Guide3NativeDefault() {
        return lan1Guide3NativeDefault;
    }

    public static String getGuideNativeHigh() {
        return guideNativeHigh;
    }

    public static String getThirdPageInt2() {
        return thirdPageInt2;
    }

    public static String getBroadcastTriggerNotifyIntervals() {
        return broadcastTriggerNotifyIntervals;
    }

    public static String getThirdSplash2() {
        return thirdSplash2;
    }

    public static String getGuideNativeMedium() {
        return guideNativeMedium;
    }

    /**
     * Returns the camelCase literal "isAudit", not an underscored form.
     */
    public static String getIsAudit() {
        return isAudit;
    }

    public static String getLanNativeHigh() {
        return lanNativeHigh;
    }

    public static String getLanNativeMedium() {
        return lanNativeMedium;
    }

    public static String getThirdIntReward2() {
        return thirdIntReward2;
    }

    public static String getThirdSplash() {
        return thirdSplash;
    }

    public static String getThirdSplashInt() {
        return thirdSplashInt;
    }

    public static String getThirdIntReward() {
        return thirdIntReward;
    }

    public static String getMediaNotifyIntervals() {
        return mediaNotifyIntervals;
    }

    public static String getCollapsibleBanner() {
        return collapsibleBanner;
    }

    public static String getThirdBanner() {
        return thirdBanner;
    }

    public static String getThirdReward3() {
        return thirdReward3;
    }

    /**
     * Every notification key, from the show and max counts to the intervals, poll time, daily
     * limit and trigger config, has a getter.
     */
    public static String getNotifyShowCount() {
        return notifyShowCount;
    }

    public static String getResidentNoticeDailyLimit() {
        return residentNoticeDailyLimit;
    }

    public static String getThirdSplashInt2() {
        return thirdSplashInt2;
    }

    public static String getLan1Guide3NativeMedium() {
        return lan1Guide3NativeMedium;
    }

    public static String getPollTime() {
        return pollTime;
    }

    public static String getNotifyMaxCount() {
        return notifyMaxCount;
    }

    public static String getTabNativeMedium() {
        return tabNativeMedium;
    }

    public static String getLan1Guide3NativeHigh() {
        return lan1Guide3NativeHigh;
    }

    public static String getBroadcastTriggerNotifyConfig() {
        return broadcastTriggerNotifyConfig;
    }

    /**
     * Returns one of the two keys assigned without a preceding KeyCheck.verify call.
     */
    public static String getAdSceneConfig() {
        return adSceneConfig;
    }

    public static String getThirdCollapsibleBanner() {
        return thirdCollapsibleBanner;
    }

    public static String getThirdReward() {
        return thirdReward;
    }

    /**
     * All three third_ nat keys have getters; the plain nat keys have none.
     */
    public static String getThirdNat() {
        return thirdNat;
    }

    public static String getThirdNat2() {
        return thirdNat2;
    }

    public static String getThirdNat3() {
        return thirdNat3;
    }

    public static String getTabNativeHigh() {
        return tabNativeHigh;
    }

    public static String getSplashTimeout() {
        return splashTimeout;
    }

    public static String getAdStrategy() {
        return adStrategy;
    }

    /**
     * banner and collapsibleBanner have getters, and so do their third_ counterparts.
     */
    public static String getBanner() {
        return banner;
    }

    public static String getGuideNativeDefault() {
        return guideNativeDefault;
    }

    public static String getThirdIntReward3() {
        return thirdIntReward3;
    }

    public static String getThirdPageInt3() {
        return thirdPageInt3;
    }

    /**
     * All three members of the third_ reward family have getters, while the unprefixed reward keys
     * have none.
     */
    public static String getThirdReward2() {
        return thirdReward2;
    }
}
