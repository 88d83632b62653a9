/*
 * Fills a notification's custom RemoteViews. It sets a title built from the config's string
 * resource and items, the config's icon, and a second text read from the record's icon resource.
 * It then attaches a click PendingIntent whose request code is the record's priority plus an
 * offset chosen by the action type. The filler receives untyped arguments and casts them first,
 * and it adds the action type and record tag to the record's intent as extras.
 */
package app.model

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import app.callbacks.NotificationViewFiller
import keys.ByteKeys
import app.notification.state.NotificationRecord
import strings.StringDecoder
import com.hjmobigps.location.R

/**
 * Fills the notification [RemoteViews] from [config] and the given record and sets its click intent.
 * The last argument is not used.
 */
class NotificationContentFiller(
    @JvmField val config: ButtonConfig
) : NotificationViewFiller {

    override fun invoke(
        contextArg: Any?,
        viewsArg: Any?,
        recordArg: Any?,
        actionTypeArg: Any?,
        bitmapArg: Any?
    ): Any {
        // Each cast throws ClassCastException out of invoke if a caller passes another type.
        val context = contextArg as Context
        val views = viewsArg as RemoteViews
        val record = recordArg as NotificationRecord
        val actionType = actionTypeArg as String

        // 1. Title
        val titleResId = config.titleResId
        // A titleResId of -1 means no title; with no items the string is read plainly, otherwise
        // the items fill its format placeholders.
        val title: String = if (titleResId == -1) {
            ""
        } else if (config.items.isEmpty()) {
            context.getString(titleResId)
        } else {
            context.getString(
                titleResId,
                *config.items.toTypedArray()
            )
        }
        val titleText = title.replace(
            StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey),
            StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey),
            false
        )

        views.runCatching {
            StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey).takeIf { it.isNotEmpty() }?.let { setInt(R.id.robcord, it, 2) }
        }.onFailure { it.printStackTrace() }

        // 2. Icon
        views.setViewVisibility(R.id.syntnat, View.GONE)
        views.setImageViewResource(R.id.admitar, config.iconResId)
        views.setTextViewText(R.id.robcord, titleText)
        // A failing string lookup for record.icon is swallowed, leaving that text as it was.
        views.runCatching {
            setTextViewText(R.id.conamme, context.getString(record.icon))
        }

        // With priority 5, the request code becomes 105 or 305 by action type, so PendingIntents
        // for different action types do not share a request code.
        var priority = record.priority

        // No else branch: any other action type keeps the plain priority.
        when (actionType) {
            StringDecoder.decode(byteArrayOf(91), ByteKeys.defaultKey) -> priority += 100
            StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey) -> {
                runCatching {
                    val matchesDevice = try {
                        val model: String = Build.MODEL
                        model.contains("", false) ||
                                Build.MANUFACTURER.equals("", true)
                    } catch (e: Exception) {
                        false
                    }
                    if (matchesDevice)
                        views.setViewVisibility(R.id.attenntia, View.VISIBLE)
                }
                priority += 300
            }
        }

        // 4. Intent + onClickPendingIntent
        record.intent?.apply {
            // Extras are added only when absent, so values already on the intent survive.
            StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey).takeUnless { hasExtra(it) }?.let { putExtra(it, actionType) }
            StringDecoder.decode(byteArrayOf(), ByteKeys.defaultKey).takeUnless { hasExtra(it) }?.let { putExtra(it, record.tag) }
        }?.let {
            // A record without an intent gets no click handler.
            views.setOnClickPendingIntent(
                R.id.boaegor,
                PendingIntentFactory.create(priority, it)
            )
        }
        return Unit
    }
}
