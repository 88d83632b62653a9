package app.location

import android.app.Application
import app.common.AppHolder
import keys.ByteKeys
import strings.StringDecoder

object Constants {
    init {
        // Decoded for their side effects only; the results are not kept.
        StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)
        StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)
    }

    @JvmField
    val stringOne: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmField
    val stringTwo: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmField
    val stringThree: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmField
    val stringFour: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmField
    val stringFive: String = StringDecoder.decode(byteArrayOf(), ByteKeys.stringKey)

    @JvmStatic
    fun application(): Application = AppHolder.application

    /** [application] under the name the launch screen calls. */
    @JvmStatic
    fun getApp(): Application = AppHolder.application

    /** Preference: when the daily check of the start task last ran (milliseconds). */
    const val DAILY_CHECK_TIME_KEY = "daily_check_time"

    /** Preference: set until the first start task has run once. */
    const val FIRST_LAUNCH_KEY = "first_launch"

    /** [application] under the name the permission result (EventStoreTask) calls. */
    @JvmStatic
    fun getApplication(): Application = AppHolder.application

    /** Preference: the user chose not to be asked again for a permission (EventStoreTask). */
    const val PERMISSION_KEY = "permission_do_not_ask_again"

    /**
     * Preference read by the home screen's notification request (app.actions.ActivityActions): set,
     * the system no longer asks, so a prompt dialog comes first. The same flag as [PERMISSION_KEY].
     */
    const val PROMPT_KEY = PERMISSION_KEY
}
