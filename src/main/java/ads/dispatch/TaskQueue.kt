package ads.dispatch

import androidx.work.Logger

/**
 * WorkManager's logger (androidx.work.Logger) under the name and members that the app's copy of
 * WorkManager's internals calls (app.common.WorkProcessor, ads.dispatch.WorkTags): [get] gives the
 * logger, [warn] writes a warning, [tagWithPrefix] / [tagFor] make a "WM-" log tag.
 */
class TaskQueue private constructor(private val logger: Logger) {

    fun warn(tag: String, message: String) = logger.warning(tag, message)

    companion object {
        @JvmStatic
        fun get(): TaskQueue = TaskQueue(Logger.get())

        @JvmStatic
        fun tagWithPrefix(tag: String): String = Logger.tagWithPrefix(tag)

        @JvmStatic
        fun tagFor(tag: String): String = Logger.tagWithPrefix(tag)
    }
}
