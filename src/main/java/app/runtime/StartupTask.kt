@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.runtime

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import app.listeners.SetupListener
import androidx.core.os.LocaleListCompat as AppLocaleList
import androidx.core.os.LocaleListPlatformWrapper as PlatformLocaleList
import androidx.profileinstaller.ProfileInstaller as SetupRunner
import app.startup.Initializer
import androidx.appcompat.app.AppLocalesStorageHelper as LocaleStorage
import androidx.appcompat.app.AppCompatDelegate as ActivityDelegate
import androidx.appcompat.app.AppCompatDelegateImpl as ActivityDelegateImpl
import androidx.appcompat.app.AppCompatDelegate.Api33Impl as LocaleManagerAccess
import androidx.appcompat.app.AppCompatDelegate.Api24Impl as LocaleTags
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
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    val serviceName = ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    if (context.packageManager.getComponentEnabledSetting(serviceName)
                               != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val appLocales: AppLocaleList
                        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                            // locale service of the first live delegate that still has a context
                            var localeManager: Any? = null
                            val iterator = ActivityDelegate.sActivityDelegates.iterator()
                            while (iterator.hasNext()) {
                                val delegate = (iterator.next() as WeakReference<*>).get() as ActivityDelegate?
                                        ?: continue
                                val delegateContext = (delegate as ActivityDelegateImpl).mContext ?: continue
                                localeManager = delegateContext.getSystemService("locale")
                                break
                            }
                            appLocales = if (localeManager != null) {
                                val list: LocaleList = LocaleManagerAccess.localeManagerGetApplicationLocales(localeManager)
                                AppLocaleList(PlatformLocaleList(list))
                            } else {
                                AppLocaleList.sEmptyLocaleList
                            }
                        } else {
                            appLocales = ActivityDelegate.sRequestedAppLocales ?: AppLocaleList.sEmptyLocaleList
                        }
                        if (appLocales.mImpl.isEmpty()) {
                            val locales = LocaleStorage.readLocales(context)
                            val lm = context.getSystemService("locale")
                            if (lm != null) {
                                LocaleManagerAccess.localeManagerSetApplicationLocales(lm, LocaleTags.localeListForLanguageTags(locales))
                            }
                        }
                        context.packageManager.setComponentEnabledSetting(
                            serviceName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP)
                    }
                }
                ActivityDelegate.sIsFrameworkSyncChecked = true
            }
            1 -> cf.b(context)
            2 -> cf.d(context)
            3 -> SharedPreferencesManager.getDefaultInstance(context).setSendingReferrersAsNotSent()
            4 -> {
                val appCtx = context.applicationContext
                try {
                    val initializer = Initializer.instance
                    val config = Initializer.loadConfig(appCtx!!)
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
                    Initializer.readyLatch.countDown()
                }
            }
            5 -> {
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue<Runnable>())
                    .execute(StartupTask(context, 6))
            }
            else -> {
                val listener = SetupListener(0)
                val mode = SetupRunner.EMPTY_DIAGNOSTICS
                SetupRunner.writeProfile(context, listener, mode, false)
            }
        }
    }
}
