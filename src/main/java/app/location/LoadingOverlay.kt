/*
 * Shows a full-screen Lottie loading animation over a background layout and hides it again, either
 * on request or after ten seconds. showLoading starts the animation, then posts a timeout Runnable
 * on the main looper and records it in pendingCallbacks under a key built from the content
 * layout's hash code. hideLoading uses the same key to remove and cancel that Runnable before
 * hiding the views, so hiding before the timeout stops it from firing later.
 */
package app.location

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import keys.ByteKeys
import app.common.ChannelNames
import strings.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

object LoadingOverlay {
    /** The pending timeouts that hide an overlay, by its layout's key. */
    @JvmField
    val pendingCallbacks = LinkedHashMap<String, Runnable>()
    /**
     * Created lazily on first use; it is bound to the main looper, so the timeout runs on the UI
     * thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun hideLoading(
        currentLayout: ViewGroup,
        backgroundLayout: ViewGroup,
        loadingAnimationView: LottieAnimationView
    ) {
        val timeoutKey = ChannelNames.keyOf(currentLayout.hashCode(), "")
        pendingCallbacks.remove(timeoutKey)?.let { mainHandler.removeCallbacks(it) }

        loadingAnimationView.cancelAnimation()
        loadingAnimationView.removeAllAnimatorListeners()
        loadingAnimationView.clearAnimation()
        loadingAnimationView.visibility = View.GONE
        backgroundLayout.visibility = View.GONE

        // Puts the content layout in front of the hidden overlay views in its parent's drawing
        // order.
        currentLayout.bringToFront()
    }

    fun showLoading(
        currentLayout: ViewGroup,
        backgroundLayout: ViewGroup,
        loadingAnimationView: LottieAnimationView
    ) {
        val assetsFolder = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)
        val animationFile = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

        // Stops and unhooks any animation left running from an earlier show before restarting it.
        loadingAnimationView.cancelAnimation()
        loadingAnimationView.removeAllAnimatorListeners()
        loadingAnimationView.visibility = View.VISIBLE
        backgroundLayout.visibility = View.VISIBLE
        currentLayout?.visibility = View.VISIBLE
        loadingAnimationView.loop(false)
        loadingAnimationView.repeatCount = LottieDrawable.INFINITE
        loadingAnimationView.imageAssetsFolder = assetsFolder
        if (animationFile.isNotEmpty()) loadingAnimationView.setAnimation(animationFile)
        loadingAnimationView.playAnimation()

        val timeoutKey = ChannelNames.keyOf(currentLayout.hashCode(), "")
        val onTimeout = { hideLoading(currentLayout, backgroundLayout, loadingAnimationView) }
        // Hides the overlay if it is still showing after the timeout
        val callback = Runnable {
            pendingCallbacks.remove(timeoutKey)
            onTimeout()
        }
        pendingCallbacks[timeoutKey] = callback
        // After 10000 ms the callback drops its own map entry first, so the hideLoading it then
        // calls finds nothing left to cancel.
        mainHandler.postDelayed(callback, 10000L)
    }
}
