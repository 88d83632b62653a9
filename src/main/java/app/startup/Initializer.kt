package app.startup

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import java.util.concurrent.CountDownLatch

/**
 * The start configuration that StartupTask kind 4 loads once off the main thread: the manifest's
 * application meta-data. Readers wait on [readyLatch], which the task counts down when the load has run.
 */
object Initializer {
    @JvmField
    val instance = this

    @JvmField
    @Volatile
    var config: Bundle? = null

    @JvmField
    val readyLatch = CountDownLatch(1)

    fun loadConfig(context: Context): Bundle =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()

    /** Makes [config] the one readers see. */
    fun applyConfig(context: Context, config: Bundle) {
        this.config = config
    }
}
