/*
 * Supplies map marker visuals and stores the member list. It picks marker drawables by slot,
 * resolves display labels from saved nicknames, draws a label onto a marker bitmap, and saves or
 * loads the list as JSON in preferences. The JSON helpers build their preference key with the same
 * decode call.
 */
package app.map2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import app.common.AppHolder
import app.location.PrefsHelper
import app.ui2.LocationEvent
import strings.StringDecoder
import app.reflect.TypeTokenHelper
import keys.ByteKeys
import dimens.DimensionUtil
import app.json.JsonParser
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hjmobigps.location.R
import lormevo.auggruit.flashorit.aversen.agglimp.Advoalit

object MapHelper {
    /** Writes a member without a position (NaN, see Advoalit) as NaN, which plain Gson refuses. */
    private val listGson = GsonBuilder().serializeSpecialFloatingPointValues().create()

    val markerIcons = intArrayOf(
        R.drawable.infelegal, R.drawable.badpper, R.drawable.lawsmpan, R.drawable.perthe,
        R.drawable.fitudiou, R.drawable.seekiev, R.drawable.landjec, R.drawable.stranminto
    )

    val alternateMarkerIcons = intArrayOf(
        R.drawable.vanang, R.drawable.mildan, R.drawable.femaporat, R.drawable.depeve,
        R.drawable.genermoss, R.drawable.demlan, R.drawable.sketcrkabl, R.drawable.tormenan
    )

    fun getMarkerIcon(index: Int): Int {
        // Slots outside 0..7, such as 8 or -1, fall back to the first icon.
        return if (index in 0..7) markerIcons[index] else markerIcons[0]
    }

    fun getLabel(advoalit: Advoalit): String {
        if (advoalit.name == null) {
            // The null name is replaced on the object itself, so the caller's item changes too.
            advoalit.name = ""
        }
        return getNickname(advoalit.locationCode, advoalit.name)
    }

    fun getEventLabel(event: LocationEvent): String {
        if (event.name == null) {
            event.name = ""
        }
        return getNickname(event.locationCode, event.name)
    }

    fun getNickname(locationCode: String, name: String): String {
        val savedNickname = PrefsHelper.getString(AppHolder.application, "nickname_$locationCode", "")
        // Order of preference: a non-empty nickname saved under nickname_<code>, then a non-empty
        // name, then the code; with no nickname and an empty name, code A1 yields A1.
        return if (savedNickname.isEmpty()) {
            if (name.isNotEmpty()) name else locationCode
        } else {
            savedNickname
        }
    }

    fun createLabelMarker(index: Int, label: String): BitmapDescriptor {
        val iconRes = if (index in 0..7) alternateMarkerIcons[index] else alternateMarkerIcons[0]
        val context = AppHolder.application

        var markerBitmap: Bitmap? = null
        val baseBitmap = BitmapFactory.decodeResource(context.resources, iconRes)

        if (baseBitmap != null) {
            // Canvas needs a mutable bitmap, so the decoded icon is copied onto a new ARGB_8888
            // one.
            markerBitmap = Bitmap.createBitmap(baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(markerBitmap)
            canvas.drawBitmap(baseBitmap, 0f, 0f, null)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = context.getColor(R.color.boaswax)
                typeface = Typeface.DEFAULT_BOLD
                textSize = DimensionUtil.dpToPx(20f) * 1f
                textAlign = Paint.Align.CENTER
            }

            val bounds = Rect()
            // Bounds are measured from the first character only, so vertical placement depends on
            // that glyph.
            paint.getTextBounds(label, 0, minOf(1, label.length), bounds)

            val x = baseBitmap.width / 2f
            // Centres the measured glyph height on the bitmap, then lifts it by an eighth of the
            // height: for an 80 px icon with bounds top -20 and bottom 0, y = 10 + 40 - 0 - 10 =
            // 40.
            val y = (bounds.bottom - bounds.top) / 2f + baseBitmap.height / 2f - bounds.bottom - baseBitmap.height / 8f

            canvas.drawText(label, x, y, paint)
            // The base icon is recycled once it has been copied; only markerBitmap goes to the
            // descriptor.
            baseBitmap.recycle()
        }

        return if (markerBitmap == null) {
            // If the resource cannot be decoded, a default marker with hue 210 is used instead.
            BitmapDescriptorFactory.defaultMarker(210f)
        } else {
            BitmapDescriptorFactory.fromBitmap(markerBitmap)
        }
    }

    fun saveList(list: List<*>) {
        val context = AppHolder.application
        val key = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val jsonString = listGson.toJson(list)
        PrefsHelper.saveString(context, key, jsonString)
    }

    fun loadList(): MutableList<Advoalit> {
        val key = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val context = AppHolder.application
        var jsonString = PrefsHelper.getString(context, key, "")
        // A missing or empty entry yields a new empty list rather than null.
        if (jsonString != null && jsonString.isNotEmpty()) {
            val typeCache = JsonParser.cache
            val listType = TypeTokenHelper.of(List::class.java, Advoalit::class.java)
            // The type built from List and Advoalit is passed to Gson, and the parsed result is
            // cast to a mutable list of Advoalit.
            val parsed = Gson().fromJson<Any>(jsonString, TypeTokenHelper<Any>(listType.type).type)
            return parsed!! as MutableList<Advoalit>
        } else {
            return mutableListOf<Advoalit>()
        }
    }

    fun saveDistinctList(list: List<*>) {
        // Drops items whose code is null or empty and keeps the first item for each code in list
        // order: codes A, empty, A, B are saved as A, B.
        val distinctList = list.asSequence()
            .filter { !(it as Advoalit).locationCode.isNullOrEmpty() }
            .distinctBy { (it as Advoalit).locationCode }
            .toCollection(ArrayList())
        val context = AppHolder.application
        val key = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        val serializedData = listGson.toJson(distinctList)
        PrefsHelper.saveString(context, key, serializedData)
    }

    /** Metres between two points (the warn-area editor's name for ViewFinder.distanceBetween). */
    @JvmStatic
    fun distance(from: com.google.android.gms.maps.model.LatLng, to: com.google.android.gms.maps.model.LatLng): Double =
        app.views.ViewFinder.distanceBetween(from, to)

    /** The child of [root] with [id], or null (the warn-area editor's name for ViewFinder's lookup). */
    @JvmStatic
    fun findChildViewById(id: Int, root: android.view.View): android.view.View? =
        app.views.ViewFinder.findChildViewById(id, root)

    /** The members last loaded on the members map ([saveDistinctList]): the friends a warn area can watch. */
    @JvmStatic
    fun getFriends(): MutableList<Advoalit> = loadList()
}
