/*
 * Three unrelated callbacks share one class, and each uses the constructor fields differently.
 * perform sets a state on a side sheet, or rejects it. onPaidEvent reports ad revenue for an
 * app-open, banner or interstitial holder, chosen by invokeKind. then passes the task straight to
 * FirebaseAuthCredentialsProvider.d88B8. Each callback casts `it` to the one type it expects, so
 * the object must match the callback that the platform invokes, or the cast throws
 * ClassCastException.
 */
package app.ads

import keys.ByteKeys as AdapterNameMapper
import analytics3.AdRevenueTracker
import android.view.View
import app.ads2.formatAdValue
import app.ads2.AppOpenAdHolder
import app.ads2.BannerAdHolder
import app.ads2.InterstitialSlot
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider
import insets.InsetsHelper
import androidx.core.view.accessibility.AccessibilityViewCommand
import text.StringBuilders

/**
 * `slot` is the requested sheet state in perform, the second argument to reportAdRevenue in
 * onPaidEvent, and the second argument to d88B8 in then. Only onPaidEvent reads invokeKind.
 */
class AdCallbackHandler(
    val it: Any,
    val slot: Int,
    val invokeKind: Int,
) : AccessibilityViewCommand, OnPaidEventListener, Continuation<Any?, Any?> {

    /**
     * States 1 and 2 are refused; for 1 the message reads "STATE_DRAGGING should not be set
     * externally.", and for 2 it reads "STATE_SETTLING should not be set externally." Any other
     * value returns true, whether it is applied now or posted.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val target = it as SideSheetBehavior<*>
        val state = slot
        if (state == 1 || state == 2) {
            throw IllegalArgumentException(
                StringBuilders.appendAll(
                    StringBuilder("STATE_"),
                    if (state == 1) "DRAGGING" else "SETTLING",
                    " should not be set externally."
                )
            )
        }
        // When there is no reference, or its get() is null, no view exists to settle, so the state
        // is stored directly through setSheetStateInternal.
        val reference = target.sheetViewRef
        if (reference != null && reference.get() != null) {
            val sheetView = target.sheetViewRef!!.get() as View
            val settleTask = SideSheetSettleTask(target, state, 0)
            val parent = sheetView.parent
            // Defer to the next frame while a layout is pending on an attached view.
            if (parent != null && parent.isLayoutRequested) {
                val viewMap = InsetsHelper.viewMap
                if (sheetView.isAttachedToWindow) {
                    sheetView.post(settleTask)
                    return true
                }
            }
            // This runs synchronously when the view has no parent, when no layout is pending, or
            // when the view is detached even though layout is pending.
            settleTask.run()
        } else {
            target.setSheetStateInternal(state)
        }
        return true
    }

    /**
     * invokeKind 1 selects the app-open holder and 2 the banner holder; every other value, 0
     * included, is treated as an interstitial. The ad-type codes go out as the strings "5", "0"
     * and "1".
     */
    override fun onPaidEvent(adValue: AdValue) {
        val stateValue = slot
        when (invokeKind) {
            SLOT_APP_OPEN -> with(it as AppOpenAdHolder) {
                // The formatted value is parsed for paidValue, and a string that does not parse
                // leaves 0.0f there. Revenue is still reported with the unparsed string, so the
                // tracker and paidValue can disagree.
                val formattedUsd = adValue.formatAdValue().toFloatOrNull() ?: 0.0f
                paidValue = formattedUsd
                AdRevenueTracker.reportAdRevenue(
                    this.adUnitId,
                    stateValue,
                    AD_TYPE_APP_OPEN.toString(),
                    AdapterNameMapper.normalize(
                        appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                    ),
                    adValue.formatAdValue(),
                    adValue.currencyCode,
                    1, // Precision TYPE_PRECISE
                    adValue
                )
            }
            SLOT_BANNER -> with(it as BannerAdHolder) {
                val formattedUsd = adValue.formatAdValue().toFloatOrNull() ?: 0.0f
                paidValue = formattedUsd
                AdRevenueTracker.reportAdRevenue(
                    this.adUnitId,
                    stateValue,
                    AD_TYPE_BANNER.toString(),
                    AdapterNameMapper.normalize(
                        adView?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                    ),
                    adValue.formatAdValue(),
                    adValue.currencyCode,
                    1,
                    adValue
                )
            }
            else -> {
                with(it as InterstitialSlot) {
                    val formattedUsd = adValue.formatAdValue().toFloatOrNull() ?: 0.0f
                    paidValue = formattedUsd
                    AdRevenueTracker.reportAdRevenue(
                        this.adUnitId,
                        stateValue,
                        AD_TYPE_INTERSTITIAL.toString(),
                        AdapterNameMapper.normalize(
                            loadedAd?.responseInfo?.loadedAdapterResponseInfo?.adapterClassName ?: ""
                        ),
                        adValue.formatAdValue(),
                        adValue.currencyCode,
                        1,
                        adValue
                    )
                }
            }
        }
    }

    /**
     * The returned value comes entirely from d88B8; the task is forwarded unchanged.
     */
    override fun then(task: Task<Any?>): Any? =
        FirebaseAuthCredentialsProvider.d88B8(it as FirebaseAuthCredentialsProvider, slot, task)

    /**
     * SLOT_APP_OPEN and SLOT_BANNER are the invokeKind values checked in onPaidEvent. The AD_TYPE
     * codes are the ad-type labels passed to the revenue tracker.
     */
    companion object {
        const val SLOT_APP_OPEN = 1
        const val SLOT_BANNER = 2

        private const val AD_TYPE_BANNER = 0
        private const val AD_TYPE_INTERSTITIAL = 1
        private const val AD_TYPE_APP_OPEN = 5
    }
}
