/*
 * Overrides getRandom to return whatever threadRandom's get yields.
 */
package random

import java.util.Random

class PerThreadRandom : RandomSource(0) {
    @JvmField
    val threadRandom = ArrayAdapter<Random>(0)
    override fun getRandom(): Random = threadRandom.get()
}
