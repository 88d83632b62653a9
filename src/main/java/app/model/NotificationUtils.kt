/*
 * Builds ongoing notification records for numbered feature channels and routes the intents they
 * carry back to app screens. buildNotification takes per-channel limits from a JSON array in
 * shared preferences, fills a NotificationRecord with the ButtonConfig that createRequest
 * produces, and attaches an Intent aimed at ChapeesiActivity that carries the notification id,
 * which is the channel plus 100000. handleIntentAction later reads that id back, removes the
 * offset and opens the panel, screen or ad tied to that channel. getDisplayName picks a label for
 * an AreaNotice, and createActivityPendingIntent wraps an intent with version-appropriate flags.
 */
package app.model

import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.lifecycle.ScreenLauncher

import com.hjmobigps.location.R

import ad.display.AdManager

import app.common.ChannelNames

import app.common.AppHolder

import app.handlers.ActivityStarter

import keys.ByteKeys

import app.launcher.ActivityLauncher

import app.location.PrefsHelper

import app.prefs2.SharedPrefs

import app.settings.SettingsStore

import strings.StringDecoder.decode

import app.tracking2.RemoteConfigKeys

import app.ui2.AreaNotice

import app.widget.WidgetContentProvider

import app.notification.state.NotificationClickCallback
import app.notification.state.NotificationRecord

import lormevo.auggruit.flashorit.aversen.agglimp.amprac.CurerneActivity
import lormevo.auggruit.flashorit.aversen.agglimp.amprac.VistatuActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.LaunffeActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import lormevo.auggruit.flashorit.aversen.criunit.RequatteActivity
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.ChapeesiActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.FinmanitActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity
import lormevo.auggruit.flashorit.theiscar.HumgetatActivity

import random.IntComparator

import org.json.JSONArray

object NotificationUtils {
    val lock = Any()
    var pendingTitle: String? = null
    var userProfile: AreaNotice? = null
    var cachedNotice: AreaNotice? = null

    /**
     * Picks the label in this order: the stored nickname preference keyed by location code, then
     * the notice's own nickName, then the location code, then an empty string. A null nickName is
     * rewritten to an empty string on the passed object, so the caller's instance changes. For
     * example, with no stored preference and a null nickName, the method returns locationCode.
     */
    fun getDisplayName(areaNotice: AreaNotice): String {
        if (areaNotice.nickName == null) {
            areaNotice.nickName = ""
        }
        val locationCode = areaNotice.locationCode
        val value = PrefsHelper.instance.getValue(AppHolder.appContext, "nickname_$locationCode", "")
        if (value.length == 0) {
            val nick = areaNotice.nickName ?: ""
            if (nick.length == 0) return locationCode ?: ""
            return areaNotice.nickName ?: ""
        }
        return value
    }

    /**
     * The ButtonConfig's first argument is the maximum of values under IntComparator.instance.
     * Calling with no values makes maxWith throw NoSuchElementException. A null list leaves items
     * at whatever ButtonConfig sets by default.
     */
    fun createRequest(btnTextResId: Int, iconResId: Int, list: List<*>?, vararg values: Int): ButtonConfig {
        val buttonConfig = ButtonConfig(values.toList().maxWith(IntComparator.instance), btnTextResId, iconResId)
        if (list != null) {
            buttonConfig.items = list
        }
        return buttonConfig
    }

    fun buildNotification(channel: Int, config: ButtonConfig, tag: String): NotificationRecord {
        // Per-channel limits stored as a JSON array
        val configJson = SharedPrefs.getString(SettingsStore.CHANNEL_CONFIG_JSON, "")
        // These defaults stay in force when nothing is stored or when no entry matches the
        // channel.
        var configPair = Pair(5, 900) // Defaults: upper limit, interval
        if (configJson.isNotEmpty()) {
            // Stored text that is not a valid JSON array makes JSONArray throw JSONException.
            val json = JSONArray(configJson)
            for (j in 0 until json.length()) {
                val item = json.optJSONObject(j)
                if (item.optInt("") == channel) {
                    // Each field missing from the matched entry falls back to its own default, so
                    // an entry with only an interval still gets an upper limit of 5. The break
                    // keeps the first match.
                    configPair = Pair(item.optInt(RemoteConfigKeys.upperLimit, 5), item.optInt(RemoteConfigKeys.intervals, 900))
                    break
                }
            }
        }

        val upperLimit = configPair.first
        val interval = configPair.second.toLong()
        // Channel 7 becomes id 100007, and handleIntentAction subtracts the same offset to recover
        // 7.
        val notificationId = channel + 100000
        val channelName = ChannelNames.getName(channel, "")
        val channelKey = channel.toString()

        val notificationRecord = NotificationRecord()
        notificationRecord.style = NotificationClickCallback
        // The interval is stored in timestamp as a Long, and the upper limit is stored in number.
        notificationRecord.timestamp = interval
        notificationRecord.number = upperLimit
        notificationRecord.importance = R.mipmap.impobolis
        notificationRecord.color = R.layout.criefici
        notificationRecord.visibility = R.layout.divijunc
        notificationRecord.flags = R.layout.demscen
        notificationRecord.icon = config.btnTextResId
        notificationRecord.priority = notificationId
        notificationRecord.title = channelName
        notificationRecord.channelId = channelKey
        notificationRecord.ongoing = true
        notificationRecord.tag = tag

        // The action name is looked up by the notification id held in priority, not by the raw
        // channel number.
        val actionName = ChannelNames.getName(notificationRecord.priority, "")
        val intent = Intent(actionName)
        intent.setClass(AppHolder.appContext, ChapeesiActivity::class.java)
        intent.putExtra(decode(byteArrayOf(), ByteKeys.key), notificationId)
        intent.putExtra(decode(byteArrayOf(), ByteKeys.key), notificationId)

        notificationRecord.intent = intent
        notificationRecord.style = NotificationContentFiller(config)

        return notificationRecord
    }

    /**
     * Returns without acting for a null intent or for an activity that is finishing or destroyed,
     * so nothing is launched from a dead activity. Routing happens only when the marker extra is
     * non-zero, and 0 is the value used when that extra is missing.
     */
    fun handleIntentAction(activity: HumgetatActivity, intent: Intent?) {
        val key = ByteKeys.key
        if (intent == null) {
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        val action = intent.action
        val markerId = intent.getIntExtra(decode(byteArrayOf(), key), 0)
        val stringExtra = decode(byteArrayOf(), key)

        if (markerId != 0) {
            val notificationId = intent.getIntExtra(decode(byteArrayOf(), key), 0)
            val stringExtra2 = intent.getStringExtra(decode(byteArrayOf(), key))
            val srcName = decode(byteArrayOf(), key)

            // Notification ids are the channel id offset by 100000
            when (notificationId - 100000) {
                1, 2, 10, 53, 97 -> {
                    FinmanitActivity.LAUNCHER
                    ScreenLauncher.openAlertHistory(activity)
                }
                3, 11 -> {
                    ActivityLauncher.showPanelDefault(CurerneActivity.panelConfig, activity, 1)
                }
                4, 13 -> {
                    RequatteActivity.LAUNCHER
                    ScreenLauncher.openPhoneLocator(activity)
                }
                5 -> {
                    PermagraphActivity.defaultCode
                    com.bumptech.glide.AppHelpers.openPermagraph(activity)
                }
                // These channels, and 51 below, go through AdManager.showIfReady. The
                // ActivityStarter passed as the callback carries mode 0 here and mode 2 for
                // channel 51.
                6, 54, 95 -> {
                    LaunffeActivity.defaultCode
                    val callback = ActivityStarter(activity, 0)
                    AdManager.showIfReady(activity, decode(byteArrayOf(), key), callback)
                }
                7, 8, 9 -> {
                    VistatuActivity.DEFAULT_MODE
                    WidgetContentProvider.showSimplePanel(activity, 1, null)
                }
                12 -> ActivityLauncher.showPanelDefault(CurerneActivity.panelConfig, activity, 2)
                51 -> {
                    LacnitActivity.DEFAULT_MODE
                    AdManager.showIfReady(
                        activity,
                        decode(byteArrayOf(), key),
                        ActivityStarter(activity, 2)
                    )
                }
                52 -> {
                    VistatuActivity.DEFAULT_MODE
                    WidgetContentProvider.showMainPanel(activity)
                }
                96 -> {
                    VistatuActivity.DEFAULT_MODE
                    WidgetContentProvider.showSimplePanel(activity, 1, null)
                }
                98 -> ActivityLauncher.showPanelDefault(CurerneActivity.panelConfig, activity, 1)
                99 -> ActivityLauncher.showPanelDefault(CurerneActivity.panelConfig, activity, 2)
            }
        }
    }

    @JvmStatic
    fun createActivityPendingIntent(requestCode: Int, intent: Intent): PendingIntent {
        // From Android 12 (S) on, a PendingIntent must declare whether it is mutable, so
        // FLAG_IMMUTABLE is added there. FLAG_UPDATE_CURRENT makes a matching existing
        // PendingIntent take this intent's extras.
        val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivity(AppHolder.appContext, requestCode, intent, immutableFlag)
    }
}
