/*
 * Builds a screen with a header title, a header icon and three clickable rows, plus three status
 * icons showing whether notification, approximate location and background location permissions are
 * granted. The view binding comes from a lazy holder and is cast on each access. On every resume
 * the status icons are re-read. `onResumeHook` reads the ad permission once and uses it both to
 * show or hide three frames and to start three loading animations spaced two seconds apart.
 * `requestPermissions` asks for location through XXPermissions only while approximate location is
 * missing.
 */
package lormevo.auggruit.flashorit.aversen.assimtio

import strings.StringDecoder
import app.ui.activity.ActivityActionFunction
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.MediaGridBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.click
import com.hjmobigps.location.R
import com.hjq.permissions.XXPermissions
import ad.display.AdManager
import lormevo.auggruit.flashorit.defmotiv.DameouslActivity
import app.handlers.BackPressCallback
import keys.ByteKeys
import lazyinit.LazyFactory
import lazyinit.LazyHolder
import app.location.LoadingOverlay
import app.location.LocationPermissions
import app.ads.sync.MultiRoleAdapter
import app.task.TaskRunnable

class UntrersioActivity : DameouslActivity() {

    @JvmField
    val bindingDelegate: LazyHolder = LazyFactory.create(ActivityActionFunction(this, 0))

    companion object {
        const val START_INDEX = 0
    }

    /**
     * The lazy holder's value is cast on every call, so the factory must produce a
     * `MediaGridBinding` or each access throws `ClassCastException`.
     */
    override fun getBinding(): MediaGridBinding = bindingDelegate.value as MediaGridBinding

    /**
     * Each clickable view gets its own `ActivityActionFunction` index: 4 for the header icon and 1
     * to 3 for the rows. Back presses go to `BackPressCallback` with index 2.
     */
    override fun initViews() {
        super.initViews()

        (getBinding().includedBinding.activatedIds as AppCompatTextView).text = getString(R.string.illulaser)

        (getBinding().includedBinding.controlNormalIds as AppCompatImageView).click(ActivityActionFunction(this, 4))

        // 子项1点击事件
        getBinding().secondLayout.click(ActivityActionFunction(this, 1))

        // 子项2点击事件
        getBinding().firstLayout.click(ActivityActionFunction(this, 2))

        // 子项3点击事件
        getBinding().innerLayout.click(ActivityActionFunction(this, 3))

        // 添加返回按钮处理
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))
    }

    override fun onResume() {
        super.onResume()
        // Refreshing here makes a permission granted or revoked while the screen was in the
        // background show up on return.
        updatePermissionIcons()
    }

    override fun onResumeHook() {
        // A single read of `isAdAllowed` drives both the frame visibility and whether any
        // animation starts, so the two cannot disagree.
        val isAllowed = AdManager.isAdAllowed()

        getBinding().secondFrame.visibility = if (isAllowed) View.VISIBLE else View.GONE
        getBinding().eighthFrame.visibility = if (isAllowed) View.VISIBLE else View.GONE
        getBinding().ninthFrame.visibility = if (isAllowed) View.VISIBLE else View.GONE

        if (isAllowed) {
            // `delay` grows by the interval after each call, so the three animations start at 0,
            // 2000 and 4000 ms.
            var delay = 0L
            val interval = 2000L

            showAnimation(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), getBinding().seventhFrame, getBinding().fifthFrame, getBinding().secondAnimation, delay)
            delay += interval
            showAnimation(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), getBinding().fourthFrame, getBinding().sixthFrame, getBinding().firstAnimation, delay)
            delay += interval
            showAnimation(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY), getBinding().thirdFrame, getBinding().firstFrame, getBinding().thirdAnimation, delay)
        }

    }

    fun requestPermissions() {
        // Returns when approximate location is already held, so no request is made in that case
        // even if background location is not granted.
        if (LocationPermissions.hasApproximateLocation()) return

        // Skips the request while the activity is finishing or destroyed. `MultiRoleAdapter` is
        // passed as the XXPermissions result callback.
        if (!isFinishing && !isDestroyed) {
            XXPermissions.with(this)
                .permissions(LocationPermissions.locationPermissions)
                .request(MultiRoleAdapter(this, this))
        }
    }

    fun updatePermissionIcons() {
        val binding = getBinding()
        // Each icon shows `advuptio` when its check passes and `rotrobic` otherwise: the first is
        // for notifications, the third for approximate location and the second for background
        // location.
        binding.firstImage.setImageResource(if (LocationPermissions.isNotificationGranted(this)) R.drawable.advuptio else R.drawable.rotrobic)
        binding.thirdImage.setImageResource(if (LocationPermissions.hasApproximateLocation()) R.drawable.advuptio else R.drawable.rotrobic)
        binding.secondImage.setImageResource(if (LocationPermissions.hasBackgroundLocation()) R.drawable.advuptio else R.drawable.rotrobic)
    }

    fun showAnimation(
        isClose: String,
        button: FrameLayout,
        frameLayout: FrameLayout,
        lottieAnimationView: LottieAnimationView,
        start: Long
    ) {
        // The overlay is shown at once for every call, whatever the delay. Only the `TaskRunnable`
        // waits.
        LoadingOverlay.showLoading(button, frameLayout, lottieAnimationView)
        val runnable = TaskRunnable(this, button, isClose, frameLayout, lottieAnimationView, 2)
        // A start of zero or less runs the task synchronously on the calling thread. A positive
        // start posts it to the main looper after that many milliseconds.
        if (start > 0L) {
            Handler(Looper.getMainLooper()).postDelayed(runnable, start)
        } else {
            runnable.run()
        }
    }
}
