/*
 * Runs a panel grid screen that logs an event on setup and sends each panel tap through a
 * debounced ActivityListener. The listener's index picks the action: 0 for the header image and 2
 * to 7 for the panels. On every resume it refreshes the displayed device name from preferences. It
 * also shows or hides an overlay panel depending on two location permission checks, so the screen
 * reflects permission changes made while it was in the background.
 */
package lormevo.auggruit.flashorit.aversen.assimtio

import actions.ActivityListener
import app.analytics.EventLogger
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.CommonHelpers
import com.hjmobigps.location.R
import app.binding.CardGridBinding
import strings.StringDecoder
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import keys.ByteKeys
import lazyinit.LazyFactory
import app.location.LocationPermissions
import app.location.PrefsHelper
import androidx.viewbinding.ViewBinding

class RankunionActivity : DameouslActivity() {

    companion object {
        const val REQ_ADS_CONSENT = 0
    }

    /**
     * ActivityListener index 1 serves here as the lazy binding initializer. Every access casts the
     * result to CardGridBinding.
     */
    val bindingLazy = LazyFactory.create(ActivityListener(this, 1))

    override fun getBinding(): ViewBinding
        = bindingLazy.value as CardGridBinding

    override fun initViews() {
        super.initViews()
        EventLogger.logEvent(
            StringDecoder.decode(
                byteArrayOf(),
                ByteKeys.key
            )
        )

        (bindingLazy.value as CardGridBinding).includedBinding.run {
            (activatedIds as AppCompatTextView).setText(getString(R.string.centvet))

            // onClickDebounced is used for every view here instead of setOnClickListener,
            // presumably so rapid double taps do not trigger the action twice.
            CommonHelpers.onClickDebounced(
                controlNormalIds as AppCompatImageView,
                ActivityListener(this@RankunionActivity, 0)
            )
        }

        (bindingLazy.value as CardGridBinding).run {
            CommonHelpers.onClickDebounced(rightPanel, ActivityListener(this@RankunionActivity, 2))

            CommonHelpers.onClickDebounced(bottomRightPanel, ActivityListener(this@RankunionActivity, 3))

            CommonHelpers.onClickDebounced(centerPanel, ActivityListener(this@RankunionActivity, 4))

            CommonHelpers.onClickDebounced(leftPanel, ActivityListener(this@RankunionActivity, 5))

            CommonHelpers.onClickDebounced(bottomLeftPanel, ActivityListener(this@RankunionActivity, 6))

            // overlayLayout is clickable and is also the view whose visibility onResume toggles,
            // so its tap only matters while the overlay is shown.
            CommonHelpers.onClickDebounced(overlayLayout, ActivityListener(this@RankunionActivity, 7))
        }
    }

    override fun onResume() {
        super.onResume()
        // Lấy tên máy, nếu rỗng thì gán mặc định
        var deviceName = PrefsHelper.readString(this, StringDecoder.decode(byteArrayOf(), ByteKeys.key), "")
        val customName = PrefsHelper.readString(this, StringDecoder.decode(byteArrayOf(), ByteKeys.key), "")

        // A non-empty custom name wins, then the stored name, then Build.MODEL. For example, if
        // both preferences are empty, the hardware model string is shown.
        if (customName.isNotEmpty()) {
            deviceName = customName
        } else if (deviceName.isEmpty()) {
            deviceName = Build.MODEL
        }

        // Gán tên máy lên UI
        (bindingLazy.value as CardGridBinding).valueText.text = deviceName

        val hasBug = LocationPermissions.hasApproximateLocation()
        val hasPaidCall = LocationPermissions.hasBackgroundLocation()
        // The overlay is hidden only when both checks pass. If approximate location is granted but
        // background location is not, the overlay stays visible.
        val shouldView = hasBug && hasPaidCall
        (bindingLazy.value as CardGridBinding).overlayLayout.visibility = if (shouldView) View.GONE else View.VISIBLE

        startTime += 1L

    }

}
