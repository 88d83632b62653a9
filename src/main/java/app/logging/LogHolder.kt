package app.logging

import java.util.logging.Logger

/** The logger the tracking code reads. */
object LogHolder {
    @JvmStatic
    val logger: Logger = Logger.getLogger(LogHolder::class.java.name)
}
