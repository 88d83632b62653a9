package app.ads.ui

import app.location.LoadingOverlay
import com.airbnb.lottie.LottieAnimationView

/**
 * Run when the ad of a PrivacyDialog ([target]) has been shown or could not be: hides the loading
 * overlay that covered the ad frame while it loaded. [kind] is the caller's case number (1).
 */
class AdShowCallback(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val binding = (target as PrivacyDialog).binding
        LoadingOverlay.hideLoading(binding.frameB, binding.frameC, binding.optionView as LottieAnimationView)
        return Unit
    }
}
