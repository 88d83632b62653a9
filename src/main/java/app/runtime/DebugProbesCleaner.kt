package app.runtime

/**
 * Runs the body of kotlinx.coroutines' debug-probes cleaner thread (DebugProbesImpl's
 * startWeakRefCleanerThread lambda: the weak-reference cleaning loop of its caller-info cache), which
 * the library keeps private; it is reached by reflection. Returns what the lambda returns (Unit).
 */
object DebugProbesCleaner {
    private const val PROBES = "kotlinx.coroutines.debug.internal.DebugProbesImpl"
    private const val CLEANER_LAMBDA = "startWeakRefCleanerThread\$lambda\$2"

    @JvmStatic
    fun runCleanerLoop(): Any? {
        val method = Class.forName(PROBES).getDeclaredMethod(CLEANER_LAMBDA)
        method.isAccessible = true
        return method.invoke(null)
    }
}
