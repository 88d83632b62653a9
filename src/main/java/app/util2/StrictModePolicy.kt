package app.util2

import kotlin.collections.BBddB_2
import kotlin.collections.Bd6dd_2
import kotlin.collections.dB6d6_2
import kotlin.collections.d_2

class StrictModePolicy(
    @JvmField val flags: dB6d6_2,
    allowedViolations: Bd6dd_2,
) {
    init {
        // 以下结果均不使用，仅起到空值校验的作用
        LinkedHashMap<Any, Any>()
        allowedViolations.javaClass
        dB6d6_2.d6B6.javaClass
        BBddB_2.d6B6.javaClass
    }

    companion object {
        @JvmField
        val DEFAULT_POLICY: StrictModePolicy = StrictModePolicy(
            dB6d6_2.d6B6,
            d_2.dBB88()
        )
    }
}
