/*
 * Loads one native ad for a placement and fills an inflated ad layout with its material. loadAd
 * uses the loading flag to block duplicate requests. It then builds a TUNative whose load listener
 * is given this loader, logs the request and starts it. isReady needs both the SDK status and the
 * ready flag. bindAdView fills the text, icon, media, logo and close parts of the given view,
 * hides parts that have no data, and registers the filled views with prepareExInfo as click or
 * role views.
 */
package ads.banner

import app.tracking.EventTracker
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.hjmobigps.location.R
import com.thinkup.nativead.api.TUNative
import com.thinkup.nativead.api.TUNativeImageView
import com.thinkup.nativead.api.TUNativeMaterial
import com.thinkup.nativead.api.TUNativePrepareExInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.AdLoadListener
import listeners.AdEventListener
import ads.banner.NativeLoadListener
import analytics3.AdRevenueTracker as AdStatsTracker
import ads.banner.CloseClickListener
import app.ui3.DpConverter as DisplayUtils

/**
 * One instance serves one placementId. loadAd passes this object to NativeLoadListener, so that
 * listener can reach the public flags and listeners below.
 */
class NativeAdLoader(val placementId: String) {
    var nativeAd: TUNative? = null
    /**
     * Set to true when a request starts. While it is true, loadAd only records its listener and
     * returns. No method in this class sets it back to false.
     */
    var loading = false
    /**
     * Must be true alongside the SDK's own status for isReady to report an ad. No method in this
     * class sets it.
     */
    var ready = false
    /**
     * Holds the latest non-null listener passed to loadAd. A later call replaces it, even while a
     * request is in flight.
     */
    var callback: AdLoadListener? = null
    var adListener: AdEventListener? = null
    var mode = -1
    /**
     * Zero selects the async request log. Any other value is passed to logAdRequest with the
     * request.
     */
    var bidPrice = 0

    /**
     * Returns false when no TUNative exists yet or its status is null. For example, an SDK status
     * of ready with ready still false gives false.
     */
    fun isReady(): Boolean {
        val status = nativeAd?.checkAdStatus()
        val isAdReady = status?.isReady ?: false
        return isAdReady && ready
    }

    /**
     * An ad that is already ready is reported straight to adLoadListener without being stored as
     * callback. Otherwise the listener is stored before the loading check, so a call made during a
     * request still has its listener kept.
     */
    fun loadAd(context: Context, adLoadListener: AdLoadListener?) {
        if (isReady()) {
            adLoadListener?.onAdLoaded()
            return
        }
        if (adLoadListener != null) {
            this.callback = adLoadListener
        }
        if (loading) return
        loading = true
        // The old TUNative is dropped before the new one is built, so isReady reports false for
        // the whole new request.
        nativeAd = null
        val native = TUNative(context, placementId, NativeLoadListener(this, context))
        this.nativeAd = native
        // bidPrice 0 logs the request through the async variant. Any other value is included in
        // the log.
        if (bidPrice == 0) {
            AdStatsTracker.logAdRequestAsync(placementId, "2", 2)
        } else {
            AdStatsTracker.logAdRequest(placementId, "2", 2, bidPrice)
        }
        EventTracker.countEvent(2217, placementId)
        // The request starts only after both log calls, so logging always precedes any load
        // result.
        native.makeAdRequest()
    }

    /**
     * Each na_ad_* view is looked up from view and used without a null check, so the layout must
     * contain all of them. Only na_cl_close may be missing. Parts with data are filled, made
     * visible and collected into clickViews; parts without data are hidden.
     */
    fun bindAdView(
        activity: Activity,
        material: TUNativeMaterial?,
        view: View,
        prepareExInfo: TUNativePrepareExInfo,
        showClose: Boolean
    ) {
        val closeLayout = view.findViewById<ViewGroup>(R.id.na_ad_close)
        if (showClose) {
            closeLayout.visibility = View.VISIBLE
            val tvClose = view.findViewById<TextView>(R.id.tv_ad_close)
            val ivClose = view.findViewById<ImageView>(R.id.iv_ad_close)
            tvClose.visibility = View.VISIBLE
            ivClose.visibility = View.GONE
            // The counter starts at 3 and lives in an IntRef, so the coroutine and
            // CloseClickListener share one mutable value.
            val secondKey = Ref.IntRef().apply { element = 3 }
            // Runs on the main dispatcher because the loop writes to views.
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                // Counts down before the close icon is shown
                while (secondKey.element > 0) {
                    // Trace: the text shows 3, 2 and 1 for one second each. After about three
                    // seconds element reaches 0, the loop ends and the icon replaces the number.
                    tvClose.text = secondKey.element.toString()
                    delay(1000L)
                    secondKey.element--
                }
                tvClose.visibility = View.GONE
                ivClose.visibility = View.VISIBLE
            }
            // Because of ?., a layout without na_cl_close simply gets no close listener.
            closeLayout.findViewById<View>(R.id.na_cl_close)?.setOnClickListener(
                CloseClickListener(9, secondKey, view)
            )
        } else {
            closeLayout.visibility = View.GONE
        }
        val title = view.findViewById<TextView>(R.id.na_ad_headline)
        val desc = view.findViewById<TextView>(R.id.na_ad_body)
        val cta = view.findViewById<TextView>(R.id.na_ad_action)
        val iconLayout = view.findViewById<FrameLayout>(R.id.na_ad_app_icon)
        val mediaLayout = view.findViewById<FrameLayout>(R.id.na_ad_media)
        val from = view.findViewById<TextView>(R.id.na_ad_from)
        val logo = view.findViewById<TUNativeImageView>(R.id.na_ad_logo)
        val domain = view.findViewById<AppCompatTextView>(R.id.na_ad_domain)
        val warning = view.findViewById<AppCompatTextView>(R.id.na_ad_warning)
        val logoContainer = view.findViewById<FrameLayout>(R.id.na_ad_logo_container)
        val advertiserInfo = view.findViewById<AppCompatTextView>(R.id.na_advertiser_icon)

        // Collects the views that should trigger the ad click. The list is handed to prepareExInfo
        // further down.
        val clickViews = ArrayList<View>()

        val titleText = material?.title
        // TextUtils.isEmpty treats null and an empty string alike, so a null material hides the
        // title.
        if (!TextUtils.isEmpty(titleText)) {
            title.text = titleText
            prepareExInfo.setTitleView(title)
            clickViews.add(title)
            title.visibility = View.VISIBLE
        } else {
            title.visibility = View.GONE
        }

        val descText = material?.descriptionText
        if (!TextUtils.isEmpty(descText)) {
            desc.text = descText
            prepareExInfo.setDescView(desc)
            clickViews.add(desc)
        } else {
            // Unlike the title, an empty body keeps its current visibility and only has its old
            // text cleared.
            desc.text = ""
        }

        val adIconView = material?.adIconView
        // A View can have only one parent, so the SDK icon view is detached before addView.
        // Otherwise addView would throw if the view were still attached somewhere else.
        if (adIconView != null) {
            removeFromParent(this, adIconView)
        }

        val iconUrl = material?.iconImageUrl
        iconLayout.removeAllViews()
        // Created on every call, but added only when the SDK gives an icon URL and no icon view.
        val tempIcon = TUNativeImageView(activity)

        // The order of preference is the SDK icon view, then an image loaded from iconUrl, else
        // INVISIBLE. INVISIBLE keeps the icon's space in the layout, unlike GONE.
        if (adIconView != null) {
            iconLayout.addView(adIconView)
            prepareExInfo.setIconView(adIconView)
            clickViews.add(adIconView)
            iconLayout.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(iconUrl)) {
            iconLayout.addView(tempIcon)
            tempIcon.setImage(iconUrl)
            prepareExInfo.setIconView(tempIcon)
            clickViews.add(tempIcon)
            iconLayout.visibility = View.VISIBLE
        } else {
            iconLayout.visibility = View.INVISIBLE
        }

        val ctaText = material?.callToActionText
        if (!TextUtils.isEmpty(ctaText)) {
            cta.text = ctaText
            prepareExInfo.setCtaView(cta)
            clickViews.add(cta)
            cta.visibility = View.VISIBLE
        } else {
            cta.visibility = View.GONE
        }

        // A null media view sends imgW, imgH and the shared layoutParams to LayoutResizeListener,
        // which is run on the next global layout pass. Otherwise the height is computed right
        // here.
        val mediaView = material?.getAdMediaView(mediaLayout)
        val imgH = material?.mainImageHeight ?: 0
        val imgW = material?.mainImageWidth ?: 0
        // -1 means MATCH_PARENT for both sides. The height is replaced below when a media view
        // exists.
        val layoutParams = FrameLayout.LayoutParams(-1, -1)

        if (mediaView == null) {
            view.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutResizeListener(view,activity,imgW,imgH,layoutParams)
            )
        } else {
            // The usable width is the screen width minus 10dp. In landscape, 330dp and 130dp more
            // are also taken off.
            var maxW = activity.resources.displayMetrics.widthPixels - DisplayUtils.dpToPixels(activity, 10f)
            if (activity.resources.displayMetrics.widthPixels > activity.resources.displayMetrics.heightPixels) {
                maxW = activity.resources.displayMetrics.widthPixels -
                        DisplayUtils.dpToPixels(activity, 10f) -
                        DisplayUtils.dpToPixels(activity, 330f) -
                        DisplayUtils.dpToPixels(activity, 130f)
            }
            // Unknown sizes, or an image that is not wider than tall, fall back to a 1024:600
            // frame. Example: if maxW is 1050, the fallback height is 1050*600/1024 = 615px, and a
            // 1200x628 image gives 1050*628/1200 = 549px.
            if (imgW <= 0 || imgH <= 0 || imgW <= imgH) {
                layoutParams.width = -1
                layoutParams.height = (maxW * 600 / 1024).toInt()
            } else {
                layoutParams.width = -1
                layoutParams.height = (maxW * imgH / imgW).toInt()
            }
        }

        val imageList = material?.imageUrlList
        mediaLayout.removeAllViews()
        // Media is added only when mediaLayout is already visible. A mediaLayout that arrives
        // hidden stays hidden and empty.
        if (mediaLayout.visibility == View.VISIBLE) {
            when {
                mediaView != null -> {
                    removeFromParent(this, mediaView)
                    // 17 is Gravity.CENTER.
                    layoutParams.gravity = 17
                    mediaView.layoutParams = layoutParams
                    mediaLayout.addView(mediaView, layoutParams)
                    clickViews.add(mediaView)
                    mediaLayout.visibility = View.VISIBLE
                }
                // With zero or one image URL, the main image is shown. If there is no main image
                // URL, the media area collapses.
                imageList == null || imageList.size <= 1 -> {
                    if (!TextUtils.isEmpty(material?.mainImageUrl)) {
                        val mainImage = TUNativeImageView(activity)
                        removeFromParent(this, mainImage)
                        mainImage.setImage(material?.mainImageUrl)
                        mainImage.layoutParams = layoutParams
                        mediaLayout.addView(mainImage, layoutParams)
                        prepareExInfo.setMainImageView(mainImage)
                        clickViews.add(mainImage)
                        mediaLayout.visibility = View.VISIBLE
                    } else {
                        mediaLayout.removeAllViews()
                        mediaLayout.visibility = View.GONE
                    }
                }
            }
        } else {
            mediaLayout.removeAllViews()
            mediaLayout.visibility = View.GONE
        }

        // Places the AdChoices area as a 40x10dp box in the bottom-right corner.
        val choiceParams = FrameLayout.LayoutParams(
            DisplayUtils.dpToPixels(activity, 40f).toInt(),
            DisplayUtils.dpToPixels(activity, 10f).toInt()
        ).apply { gravity = Gravity.BOTTOM or Gravity.RIGHT }
        prepareExInfo.setChoiceViewLayoutParams(choiceParams)
        prepareExInfo.setClickViewList(clickViews)

        if (prepareExInfo is TUNativePrepareExInfo) {
            val extraViews = ArrayList<View>()
            // Only the call-to-action is registered as a creative click view.
            extraViews.add(cta)
            prepareExInfo.setCreativeClickViewList(extraViews)
        }

        val domainText = material?.domain
        if (!TextUtils.isEmpty(domainText)) {
            domain.visibility = View.VISIBLE
            domain.text = domainText
            clickViews.add(domain)
            prepareExInfo.setDomainView(domain)
        } else {
            domain.visibility = View.GONE
        }

        val warningText = material?.warning
        if (!TextUtils.isEmpty(warningText)) {
            warning.visibility = View.VISIBLE
            warning.text = warningText
            clickViews.add(warning)
            prepareExInfo.setWarningView(warning)
        } else {
            warning.visibility = View.GONE
        }

        // An SDK logo view goes into the container. Otherwise the container is hidden and the
        // plain logo view shows the AdChoices URL or the bitmap. Only the URL case registers logo
        // with prepareExInfo.
        val adLogoView = material?.adLogoView
        if (adLogoView != null) {
            logoContainer.visibility = View.VISIBLE
            logoContainer.removeAllViews()
            logoContainer.addView(adLogoView)
        } else {
            logoContainer.visibility = View.GONE
            val logoUrl = material?.adChoiceIconUrl
            val logoBmp = material?.adLogo
            when {
                !TextUtils.isEmpty(logoUrl) -> {
                    logo.setImage(logoUrl)
                    prepareExInfo.setAdLogoView(logo)
                    logo.visibility = View.VISIBLE
                }
                logoBmp != null -> {
                    logo.setImageBitmap(logoBmp)
                    logo.visibility = View.VISIBLE
                }
                else -> {
                    // Clearing the bitmap removes any image already set on the reused logo view.
                    logo.setImageBitmap(null)
                    logo.visibility = View.GONE
                }
            }
        }

        val fromText = material?.adFrom
        if (!TextUtils.isEmpty(fromText)) {
            from.text = fromText
            from.visibility = View.VISIBLE
        } else {
            from.visibility = View.GONE
        }
        // Called outside the if, so the from view is registered with prepareExInfo even when it is
        // hidden.
        prepareExInfo.setAdFromView(from)

        val infoOperate = material?.advertiserInfoOperate
        // Advertiser info is shown only when the material supplies an operate object, which its
        // click listener receives.
        if (infoOperate == null) {
            advertiserInfo.visibility = View.GONE
        } else {
            advertiserInfo.visibility = View.VISIBLE
            advertiserInfo.setOnClickListener(AdInfoClickListener(infoOperate, advertiserInfo))
        }
    }

    companion object {
        /**
         * Detaches view from its ViewGroup parent so it can be added elsewhere. The cast leaves
         * alone a view with no parent or with a parent that is not a ViewGroup.
         */
        fun removeFromParent(loader: NativeAdLoader, view: View) {
            try {
                (view.parent as? ViewGroup)?.removeView(view)
            } catch (throwable: Throwable) {
                // Detaching is best-effort; failures are ignored
            }
        }
    }
}
