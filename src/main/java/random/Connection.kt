package random

import java.io.Serializable

/**
 * What a SerializableRandom is written as; reading it back gives a SerializableRandom again.
 */
object Connection : Serializable {
    private const val serialVersionUID = 0L

    private fun readResolve(): Any = SerializableRandom()
}
