/*
 * Two static checks on the runtime environment, each answering false instead of throwing when a
 * lookup fails, plus a shared process-name field.
 */
package app.network

import android.app.Application
import android.net.ConnectivityManager
import keys.ByteKeys as ByteConstants
import strings.StringDecoder
import java.net.NetworkInterface
import java.util.Collections

/**
 * 网络相关工具
 */
object NetworkUtils {
    /**
     * Volatile, so a value written on one thread is seen by other threads without locking.
     */
    @JvmField
    @Volatile
    var mainProcessName: String? = null

    @JvmStatic
    fun hasSystemProperty(): Boolean {
        try {
            return System.getProperty(StringDecoder.decode(byteArrayOf(), ByteConstants.bytes))?.isNotEmpty() ?: false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    @JvmStatic
    fun hasVpnInterface(application: Application): Boolean {
        // as? gives null when the service is missing or of another type, and the safe calls then
        // fall through to the interface scan.
        with(application.getSystemService(StringDecoder.decode(byteArrayOf(), ByteConstants.bytes)) as? ConnectivityManager) {
            if ((this?.getNetworkInfo(ConnectivityManager.TYPE_VPN))?.isConnected == true) {
                return true
            }
        }

        try {
            // A null enumeration makes Collections.list throw, which the catch turns into false.
            for (ni in Collections.list(NetworkInterface.getNetworkInterfaces()))
                if ((ni.name == StringDecoder.decode(byteArrayOf(), ByteConstants.bytes)) || (ni.name == StringDecoder.decode(byteArrayOf(), ByteConstants.bytes)))
                    return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
}
