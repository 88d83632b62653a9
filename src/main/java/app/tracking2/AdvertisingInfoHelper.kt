/*
 * Decides whether the running process is the app's main process and supplies a cached advertising
 * identifier. isMainProcess compares the context's application process name with a name cached in
 * NetworkUtils.mainProcessName. On the first successful lookup it resolves that name from the
 * platform, from the ActivityManager process list, or from a file read, and caches it.
 * getAdvertisingId returns the id stored in SharedPrefs under EncodedStrings.stringKey09. It
 * queries Google Play services only when that stored value is empty and the services report
 * SUCCESS.
 */
package app.tracking2

import android.app.ActivityManager
import android.app.Application
import android.os.Build
import strings.StringDecoder
import app.flow.EncodedStrings
import app.logging.LogHolder
import app.network.NetworkUtils
import app.prefs2.SharedPrefs
import keys.ByteKeys as ByteConstants
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import lormevo.auggruit.flashorit.technusio.Fundnles
import java.io.BufferedReader
import java.io.FileReader

object AdvertisingInfoHelper {
    @JvmStatic
    fun isMainProcess(context: Fundnles): Boolean {
        val runtimeKey = ByteConstants.key
        val pName: String = context.applicationInfo.processName
        // Once a name is cached here, later calls skip the whole lookup below and compare against
        // the cached value.
        var mainProcess: String? = NetworkUtils.mainProcessName

        if (mainProcess == null) {
            var currentProcess: String?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // API 28+ - Use Application class
                currentProcess = Application.getProcessName()
                // The current process's name becomes the cached main name, so the final comparison
                // holds only when it equals applicationInfo.processName.
                mainProcess = currentProcess
            } else {
                // API < 28 - Get process name from ActivityManager
                val pid = android.os.Process.myPid()
                // as? yields null when the service lookup returns anything else, and the ?. below
                // then skips the scan.
                val am = context.getSystemService(StringDecoder.decode(byteArrayOf(), runtimeKey)) as? ActivityManager
                val infos = am?.runningAppProcesses
                currentProcess = null
                if (infos != null) {
                    for (info in infos) {
                        if (info.pid == pid) {
                            currentProcess = info.processName
                            break
                        }
                    }
                }
                mainProcess = currentProcess

                // Fallback methods if still null
                if (mainProcess == null) {
                    val self: String = StringDecoder.decode(byteArrayOf(), runtimeKey)
                    // The first file read is attempted only when the first decoded path differs
                    // from the second decoded string.
                    if (self != StringDecoder.decode(byteArrayOf(), runtimeKey)) {
                        try {
                            // use closes the reader even when readLine throws, and any exception
                            // leaves mainProcess null.
                            BufferedReader(FileReader(self)).use { bufferedReader ->
                                val processName: String? = bufferedReader.readLine()
                                mainProcess = processName?.trim()
                            }
                        } catch (e: Exception) {
                            mainProcess = null
                        }
                    }

                    // The result of the read above is not used
                    mainProcess = null
                    // The first line of the decoded file, trimmed, becomes the name; a missing
                    // file or a read error sets it to null.
                    try {
                        BufferedReader(FileReader(StringDecoder.decode(byteArrayOf(), runtimeKey))).use { bufferedReader ->
                            val processName: String? = bufferedReader.readLine()
                            mainProcess = processName?.trim()
                        }
                    } catch (e: Exception) {
                        mainProcess = null
                    }
                }
            }

            // Only a non-null name is cached, so a failed lookup is tried again on the next call.
            if (mainProcess != null) {
                NetworkUtils.mainProcessName = mainProcess
            }
        }

        // pName is non-null, so when no name was found the method returns false.
        return pName == mainProcess
    }

    /**
     * Any idIndex other than 278106394 first triggers one recursive call with that value, and its
     * result is discarded. That inner call may fetch and store the id, so the outer call then
     * reads the stored value.
     */
    fun getAdvertisingId(context: Application, idIndex: Int): String {
        if (idIndex != 278106394) {
            getAdvertisingId(context, 278106394)
        }
        val stringValue = SharedPrefs.getString(EncodedStrings.stringKey09)
        // Play services availability is checked on every call, even when a stored id will be
        // returned.
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        if (stringValue.isEmpty() && code == ConnectionResult.SUCCESS) {
            try {
                // The logger is only read here, nothing is logged
                LogHolder.logger
                // Each failure of the id lookup is printed and turned into null. With null info,
                // id becomes "" and the method returns an empty string without storing it.
                val info = try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                    null
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }


                return try {
                    val id: String = info?.id ?: ""
                    if (id.isNotBlank()) {
                        // An id beginning with eight zeros, such as "00000000-…", is stored and
                        // returned as "". Because "" is stored, the next call queries Play
                        // services again.
                        val normalized = if (id.startsWith("00000000")) "" else id
                        SharedPrefs.putStringIfChanged(EncodedStrings.stringKey09, normalized)
                        normalized
                    } else {
                        id
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }.also {
                    LogHolder.logger
                }
            } catch (e: Throwable) {
                LogHolder.logger
                com.bumptech.glide.CommonHelpers.reportCaught(e)
                return ""
            }
        } else {
            // A non-empty stored id is returned as is. An empty stored value is also returned as
            // is when Play services are unavailable.
            return stringValue
        }

    }
}
