/*
 * Supplies content for widgets and screens. encode maps a format to an index and hands the work to
 * the matching writer. buildMenuItems assembles eight NotificationRecords from resource sets. The
 * show methods gate launches behind AdManager.showIfReady. bindLabels fills widget text views and
 * wires click targets whose PendingIntents open ChapeesiActivity.
 */
package app.widget

import actions.LaunchAction
import actions.LocationLaunchAction
import ad.display.AdManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ScreenLauncher
import app.bridge.MultiTypeAdapter
import app.common.ChannelNames
import com.hjmobigps.location.R
import app.common.AppHolder
import strings.StringDecoder
import com.google.zxing.WriterException
import encoder.EncoderBase
import com.google.zxing.common.BitMatrix
import flags.ExitFlag
import formats.FormatIndexMapper
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.ChapeesiActivity
import app.util.HashUtils
import keys.ByteKeys
import app.model.NotificationUtils
import app.notification.state.NotificationRecord
import writers.BasicImageEncoder
import writers.IndexedImageEncoder
import writers.VariantImageEncoder
import java.io.Serializable
import java.util.EnumMap

object WidgetContentProvider : Encoder, EncoderBase {
    /**
     * Every result code and payload is ignored.
     */
    override fun onFailure(code: Int, payload: Serializable?) {
    }

    // Picks the writer for the format and delegates to it
    @Throws(WriterException::class)
    override fun encode(content: String?, format: Int, hints: EnumMap<*, *>?): BitMatrix {
        // Writers are chosen by the mapped index, not by the raw format. Indexes 9, 12, 13,
        // negatives and values above 15 have no writer and throw IllegalArgumentException naming
        // the format. The constructor argument is not the index: index 4 builds
        // IndexedImageEncoder(1) and index 8 builds IndexedImageEncoder(0).
        val encoder: EncoderBase = when (FormatIndexMapper.indexOf(format)) {
            0 -> com.bumptech.glide.GuideLauncher(20)
            1 -> BasicImageEncoder()
            2 -> IndexedImageEncoder(2)
            3 -> IndexedImageEncoder(3)
            4 -> IndexedImageEncoder(1)
            5 -> ScreenLauncher(29)
            6 -> VariantImageEncoder(1)
            7 -> VariantImageEncoder(0)
            8 -> IndexedImageEncoder(0)
            10 -> com.bumptech.glide.GuideLauncher(17)
            11 -> ExitFlag(1)
            14 -> MultiTypeAdapter(25)
            15 -> VariantImageEncoder(2)
            else -> throw IllegalArgumentException("No encoder available for format " + HashUtils.nameOf(format))
        }
        // A fresh writer is created on each call and receives content, format and hints unchanged,
        // so any WriterException it throws passes straight to the caller.
        return encoder.encode(content, format, hints)
    }

    /**
     * Each record comes from buildNotification(id, request, "2"). The request is a title string, a
     * drawable, null, then a varying number of detail strings, from one for id 9 up to seven for
     * id 7. Ids run 6 to 13, and some titles repeat: infroduc serves ids 7 and 10, conjumbl serves
     * ids 8 and 11.
     */
    fun buildMenuItems(): List<NotificationRecord?> {
        val shillulaRecord = NotificationUtils.buildNotification(
            6, NotificationUtils.createRequest(
                R.string.penehal,
                R.drawable.shillula,
                null,
                R.string.eledibl,
                R.string.brittorit,
                R.string.berpens,
                R.string.ignocree,
                R.string.ornamreatl,
            ), "2"
        )

        val wallet = NotificationUtils.buildNotification(
            7, NotificationUtils.createRequest(
                R.string.infroduc,
                R.drawable.finitbulb,
                null,
                R.string.blazcou,
                R.string.unrnceiv,
                R.string.cueora,
                R.string.downsntia,
                R.string.transten,
                R.string.expaende,
                R.string.biogrlen,
            ), "2"
        )

        val refrppeRecord = NotificationUtils.buildNotification(
            8, NotificationUtils.createRequest(
                R.string.conjumbl,
                R.drawable.refrppe,
                null,
                R.string.menaeavou,
                R.string.consbistr,
                R.string.sendot,
                R.string.tunalleg,
            ), "2"
        )

        val instantPhoto = NotificationUtils.buildNotification(
            9, NotificationUtils.createRequest(
                R.string.stastag,
                R.drawable.extinentat,
                null,
                R.string.rentpica,
            ), "2"
        )

        val office = NotificationUtils.buildNotification(
            10, NotificationUtils.createRequest(
                R.string.infroduc,
                R.drawable.ornaicien,
                null,
                R.string.disiet,
                R.string.slumabl,
                R.string.incplot
            ), "2"
        )

        val virtualdis = NotificationUtils.buildNotification(
            11, NotificationUtils.createRequest(
                R.string.conjumbl,
                R.drawable.canfor,
                null,
                R.string.immunratio,
                R.string.booabl,
                R.string.subliisin,
                R.string.hamlleng
            ), "2"
        )

        val phoneotography = NotificationUtils.buildNotification(
            12, NotificationUtils.createRequest(
                R.string.introactio,
                R.drawable.frautar,
                null,
                R.string.conhence,
                R.string.incalita
            ), "2"
        )

        val insciouRecord = NotificationUtils.buildNotification(
            13, NotificationUtils.createRequest(
                R.string.immigcord,
                R.drawable.insciou,
                null,
                R.string.intoga,
                R.string.elimiigen,
                R.string.marketrac,
                R.string.indisompar
            ), "2"
        )

        // The array order follows the ids 6 through 13. The element type is nullable, so whatever
        // buildNotification returns is passed through.
        val optionItems = arrayOf<NotificationRecord?>(shillulaRecord, wallet, refrppeRecord, instantPhoto, office, virtualdis, phoneotography, insciouRecord)
        // Spreading the array gives a read-only list of exactly eight entries.
        return listOf(*optionItems)
    }

    fun showMainPanel(activity: AppCompatActivity) {
        // The main panel is the simple panel with id 0 and no label.
        showSimplePanel(activity, 0, null)
    }

    fun showLocationPanel(activity: AppCompatActivity, name: String, latitude: Double, longitude: Double, street: String, city: String) {
        val adKey = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // The launch action captures the place name, coordinates, street and city, so the ad gate
        // can open the location screen afterwards.
        val launchFunction = LocationLaunchAction(activity, name, latitude, longitude, street, city)
        AdManager.showIfReady(activity, adKey, launchFunction)
    }

    // The offset id serves as request code, action and extra value
    fun bindPendingClick(views: RemoteViews, viewId: Int, requestCode: Int) {
        // For example, bindLabels passes 51, which becomes 100051.
        val reqCode = requestCode + 100000
        val bizLogic = byteArrayOf(92)
        val bizLogicKey = StringDecoder.decode(bizLogic, ByteKeys.key)
        val bizExtra = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        // Each request code yields its own action, so the four widget intents are not equal. Their
        // PendingIntents therefore stay separate instead of one replacing another.
        val intent = Intent(ChannelNames.actionName(reqCode, ""))
        intent.setClass(AppHolder.application, ChapeesiActivity::class.java)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), reqCode)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), ByteKeys.key), reqCode)
        // takeUnless(intent::hasExtra) adds the key only when the intent lacks an extra under it,
        // so values already put are never overwritten.
        StringDecoder.decode(byteArrayOf(), ByteKeys.key).takeUnless(intent::hasExtra)?.let { intent.putExtra(it, bizLogicKey) }
        StringDecoder.decode(byteArrayOf(), ByteKeys.key).takeUnless(intent::hasExtra)?.let { intent.putExtra(it, bizExtra) }
        // The same offset code is reused as the PendingIntent request code.
        val rpIntent = NotificationUtils.createActivityPendingIntent(reqCode, intent)
        views.setOnClickPendingIntent(viewId, rpIntent)
    }

    fun bindLabels(views: RemoteViews, context: Context) {
        // Labels are resolved through the given context at bind time, so they follow that
        // context's locale.
        views.setTextViewText(R.id.perfofocu, context.getString(R.string.exacsitat))
        views.setTextViewText(R.id.wherfoam, context.getString(R.string.slastio))
        views.setTextViewText(R.id.dowbrows, context.getString(R.string.litercite))
        views.setTextViewText(R.id.mediaxle, context.getString(R.string.conensio))
        // These four calls produce request codes 100051 to 100054, one per clickable view.
        bindPendingClick(views, R.id.emermit, 51)
        bindPendingClick(views, R.id.managentio, 52)
        bindPendingClick(views, R.id.expllcoho, 53)
        bindPendingClick(views, R.id.rollars, 54)
    }

    fun showSimplePanel(
        activity: AppCompatActivity,
        id: Int,
        label: String?,
    ) {
        // LaunchAction is built here with the label before the id, the reverse of
        // ActivityLauncher.showPanel's argument order.
        AdManager.showIfReady(
            activity, StringDecoder.decode(
                byteArrayOf(),
                ByteKeys.key
            ), LaunchAction(activity, label, id)
        )
    }
}
