package app.tracing

import androidx.tracing.Trace

/**
 * Trace sections of background operations: whether the system is recording a trace now, and the
 * section name for a label (the platform takes at most 127 characters).
 */
object TraceHelper {
    private const val MAX_SECTION_NAME_LENGTH = 127

    @JvmStatic
    fun isEnabled(): Boolean = Trace.isEnabled()

    @JvmStatic
    fun sectionName(label: String): String =
        if (label.length <= MAX_SECTION_NAME_LENGTH) label else label.substring(0, MAX_SECTION_NAME_LENGTH)
}
