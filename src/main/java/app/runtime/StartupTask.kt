/*
 * Runs one startup job chosen by kind, on the calling thread: syncing app locales with the
 * framework and then enabling a component, calling SDK helpers, loading and applying Initializer
 * config, or writing a profile. Kind 5 does no work itself; it hands a new StartupTask of kind 6
 * to a fresh single-thread pool, where it falls to the else branch and writes the profile. The
 * locale and profile branches read non-public members by reflection, so they depend on those
 * members existing under the names given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import android.app.LocaleManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import app.listeners.CallingThreadExecutor
import androidx.core.os.LocaleListCompat
import androidx.profileinstaller.ProfileInstaller
import app.startup.Initializer
import androidx.appcompat.app.AppCompatDelegate
import com.adjust.sdk.SharedPreferencesManager
import com.inmobi.media.cf
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Background startup work; [kind] selects the task to run.
 */
class StartupTask(
    @JvmField val context: Context,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> { // AppLocalesMetadataHolderService
                // The appcompat members this task reads are private or package-private: reached by reflection.
                fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    val serviceName = ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // The enabled state works as a done flag: the component is enabled at the end
                    // of this block, so later runs skip the whole sync.
                    if (context.packageManager.getComponentEnabledSetting(serviceName)
                               != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val appLocales: LocaleListCompat
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                            // locale service of the first live delegate that still has a context
                            var localeManager: Any? = null
                            // The set holds weak references; cleared ones and delegates whose
                            // mContext is null are skipped, and the first match ends the loop.
                            val iterator = (field(AppCompatDelegate::class.java, "sActivityDelegates").get(null) as Iterable<*>).iterator()
                            while (iterator.hasNext()) {
                                val delegate = (iterator.next() as WeakReference<*>).get() as AppCompatDelegate?
                                        ?: continue
                                val delegateContext = field(Class.forName("androidx.appcompat.app.AppCompatDelegateImpl"), "mContext").get(delegate) as Context? ?: continue
                                localeManager = delegateContext.getSystemService("locale")
                                break
                            }
                            // With no live delegate there is no locale service to ask, so the list
                            // counts as empty, which leads to the restore from storage below.
                            appLocales = if (localeManager != null) {
                                val list: LocaleList = (localeManager as LocaleManager).applicationLocales
                                LocaleListCompat.wrap(list)
                            } else {
                                LocaleListCompat.getEmptyLocaleList()
                            }
                        } else {
                            appLocales = field(AppCompatDelegate::class.java, "sRequestedAppLocales").get(null) as LocaleListCompat? ?: LocaleListCompat.getEmptyLocaleList()
                        }
                        // Stored tags are written to the framework only when it reports no app
                        // locales; a non-empty framework list is kept as it is.
                        if (appLocales.isEmpty()) {
                            val locales = Class.forName("androidx.appcompat.app.AppLocalesStorageHelper").getDeclaredMethod("readLocales", Context::class.java).apply { isAccessible = true }.invoke(null, context) as String
                            val lm = context.getSystemService("locale")
                            if (lm != null) {
                                (lm as LocaleManager).applicationLocales = LocaleList.forLanguageTags(locales)
                            }
                        }
                        context.packageManager.setComponentEnabledSetting(
                            serviceName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP)
                    }
                }
                // Set whether or not the sync ran, so the check is marked done on every API level.
                field(AppCompatDelegate::class.java, "sIsFrameworkSyncChecked").setBoolean(null, true)
            }
            1 -> cf.b(context)
            2 -> cf.d(context)
            3 -> SharedPreferencesManager.getDefaultInstance(context).setSendingReferrersAsNotSent()
            4 -> {
                val appCtx = context.applicationContext
                try {
                    val initializer = Initializer.instance
                    // A null application context throws here and is caught below, so the latch
                    // still counts down.
                    val config = Initializer.loadConfig(appCtx!!)
                    // Config is loaded outside the lock, which guards only the first assignment: a
                    // config already set is not replaced, yet applyConfig still receives the
                    // freshly loaded one.
                    synchronized(initializer) {
                        if (Initializer.config == null) {
                            Initializer.config = config
                        }
                    }
                    runCatching { Initializer.applyConfig(appCtx, config) }
                        .exceptionOrNull()?.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs in finally, so threads waiting on readyLatch are released even when
                    // loading throws.
                    Initializer.readyLatch.countDown()
                }
            }
            5 -> {
                // Core size 0 with a keep-alive of 0 lets the pool's single thread end once it is
                // idle; the executor is not kept anywhere.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                    .execute(StartupTask(context, 6))
            }
            else -> {
                val listener = CallingThreadExecutor(0)
                // EMPTY_DIAGNOSTICS is private in ProfileInstaller (read by reflection); the public writeProfile passes false.
                val diagnostics = ProfileInstaller::class.java.getDeclaredField("EMPTY_DIAGNOSTICS").apply { isAccessible = true }.get(null) as ProfileInstaller.DiagnosticsCallback
                // Runs on whichever thread executes kind 6, which after kind 5 is that pool
                // thread.
                ProfileInstaller.writeProfile(context, listener, diagnostics)
            }
        }
    }
}
