package app.serialization.base

/** Switches chosen once from what the runtime offers. */
object FeatureFlags {
    /** Whether java.lang.ClassValue exists here, so caches can be keyed on it. */
    @JvmField
    val enabled: Boolean = try {
        Class.forName("java.lang.ClassValue")
        true
    } catch (e: Throwable) {
        false
    }
}
