/*
 * Shows a screen of place cards that open a map search near coordinates passed in by the caller,
 * and fills the content area with an ad or a fallback layout on every resume. onSetup reads the
 * latitude and longitude from the launching intent into two fields that start as NaN. initViews
 * wires six cards to MapClickListener, each with its own string resource. The fourth card and the
 * header image get ProflowerClickListener instead. openMap turns a resource name plus the stored
 * coordinates into a view intent, and does nothing beyond logging while either coordinate is still
 * NaN.
 */
package lormevo.auggruit.flashorit.aversen.agglimp.amprac

import app.analytics.EventLogger
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.hjmobigps.location.R
import app.binding.CardLayoutBinding
import strings.StringDecoder
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.ads.ui.BindingInvoker
import keys.ByteKeys
import lazyinit.LazyFactory
import listeners.MapClickListener
import actions.ProflowerNavigationClickListener as ProflowerClickListener
import app.launcher.ActivityLauncher
import ad.display.AdLauncher
import app.location.LoadingOverlay
import androidx.viewbinding.ViewBinding

class ProflowerActivity : DameouslActivity() {

    companion object {
        /** The launcher object that the click listeners read (ProflowerNavigationClickListener). */
        @JvmField
        val bindingHelper: ActivityLauncher = ActivityLauncher

        @JvmField
        val nameExtraKey: String = StringDecoder.decode(byteArrayOf(3, 23), ByteKeys.key)
        @JvmField
        val latitudeExtraKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        @JvmField
        val longitudeExtraKey: String = StringDecoder.decode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Every access casts this lazy value to CardLayoutBinding, so the BindingInvoker with index 6
     * must produce that type or a ClassCastException is thrown.
     */
    val bindingLazy = LazyFactory.create(BindingInvoker(this, 6))

    /**
     * NaN marks "no coordinate received"; openMap checks it with isNaN, because NaN never compares
     * equal to anything.
     */
    var latitude: Double = Double.NaN
    var longitude: Double = Double.NaN

    override fun getBinding(): ViewBinding
        = bindingLazy.value as CardLayoutBinding

    override fun onSetup() {
        val intent = intent
        if (intent != null) {
            intent.getStringExtra(nameExtraKey)
            // The NaN default keeps the sentinel when the caller omitted the extra, so a missing
            // value disables map opening rather than searching near 0,0.
            latitude = intent.getDoubleExtra(latitudeExtraKey, Double.NaN)
            longitude = intent.getDoubleExtra(longitudeExtraKey, Double.NaN)
        }
    }

    override fun onPostInit() = (bindingLazy.value as CardLayoutBinding).pagerHolder
        .run {
            (activatedIds as AppCompatTextView).setText(getString(R.string.momenstrai))

            (controlNormalIds as AppCompatImageView).setOnClickListener(
                ProflowerClickListener(this@ProflowerActivity, 1)
            )
        }

    override fun initViews() {
        super.initViews()

        val cards = bindingLazy.value as CardLayoutBinding
        // Keys are card views and values are string resource ids, which MapClickListener receives
        // as the place name. mapOf keeps this order, but each card gets exactly one listener
        // either way.
        val items = mapOf<LinearLayoutCompat, Int>(
            cards.sixthCard to R.string.harboisit,
            cards.seventhCard to R.string.calnscen,
            cards.secondCard to R.string.applipulat,
            cards.thirdCard to R.string.resisit,
            cards.fifthCard to R.string.extsiv,
            cards.firstCard to R.string.currehou)

        items.forEach { (card, name) ->
            card.setOnClickListener(MapClickListener(this, name))
        }

        // The fourth card is left out of the map on purpose: it gets a navigation listener instead
        // of a map search.
        cards.fourthCard.setOnClickListener(ProflowerClickListener(this, 0))
    }

    override fun onResumeHook() {
        val cards = bindingLazy.value as CardLayoutBinding
        // The loading overlay goes up before the ad request, so the user sees progress while
        // AdLauncher fills bodyFrame.
        LoadingOverlay.showLoading(
            cards.bodyFrame,
            cards.footerFrame,
            cards.animation
        )
        AdLauncher.showAdOrFallback(
            this,
            cards.bodyFrame,
            StringDecoder.decode(byteArrayOf(), ByteKeys.key),
            R.layout.secopia,
            R.layout.applyvali,
            R.layout.crasfak,
            R.layout.tracdetac,
            BindingInvoker(cards, 5)
        )
    }

    /**
     * nameResId is resolved with getString. When isEncoded is true, every occurrence of a decoded
     * token in the name is replaced by a space before the name goes into the URI.
     */
    fun openMap(nameResId: Int, isEncoded: Boolean) {
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.key))
        var name = getString(nameResId)
        if (isEncoded) {
            name = name.replace(StringDecoder.decode(byteArrayOf(), ByteKeys.key), " ")
        }
        val lat = latitude
        val lng = longitude
        if (!lat.isNaN() && !lng.isNaN()) {
            // Uri.encode percent-escapes the name, so spaces become %20 and characters such as
            // commas cannot break the coordinate part.
            val uri = Uri.parse("" + lat + "," + lng + "" + Uri.encode(name) + "")
            val intent = Intent(StringDecoder.decode(byteArrayOf(), ByteKeys.key), uri)
            // resolveActivity returns null when no installed app handles the intent. Checking it
            // first shows a toast instead of letting startActivity throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(this, R.string.lullcurly, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
