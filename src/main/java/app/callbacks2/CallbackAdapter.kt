package app.callbacks2

import android.window.OnBackInvokedCallback
import androidx.appcompat.app.AppCompatDelegate
import app.reflect.PrivateLambdas
import com.inmobi.ads.rendering.InMobiAdActivity

/**
 * Back-invoked callback that forwards to [target]; [kind] selects how the target is handled.
 */
class CallbackAdapter(
    @JvmField val target: Any,
    @JvmField val kind: Int   // 0 → Runnable  |  1 → AppCompatDelegate  |  2 → InMobiAdActivity  |  else → Function0
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as Runnable).run()
            1 -> (target as AppCompatDelegate).handleBack()
            2 -> InMobiAdActivity.a(target as InMobiAdActivity)
            else -> (target as Function0<*>).invoke()
        }
    }
}

// AppCompatDelegateImpl and its onBackPressed() are package-private in appcompat: reached by reflection.
private fun AppCompatDelegate.handleBack() = PrivateLambdas.callOn(this, "onBackPressed")
