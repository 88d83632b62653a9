/*
 * Keeps only the flags set as a field. DEFAULT_POLICY is an instance with no flags and no allowed
 * violations.
 */
package app.util2

class StrictModePolicy(
    @JvmField val flags: Set<Any>,
    allowedViolations: Map<String, Set<Class<*>>>,
) {
    init {
        // 以下结果均不使用，仅起到空值校验的作用
        LinkedHashMap<Any, Any>()
        allowedViolations.javaClass
        emptySet<Any>().javaClass
        emptyMap<Any, Any>().javaClass
    }

    companion object {
        @JvmField
        val DEFAULT_POLICY: StrictModePolicy = StrictModePolicy(
            emptySet(),
            emptyMap()
        )
    }
}
