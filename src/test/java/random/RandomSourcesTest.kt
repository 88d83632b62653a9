/*
 * Plain JVM tests with no Robolectric runner for the two random sources. SerializableRandom must
 * keep bounded draws in range, throw on nextLongRange and survive a Java serialization round trip.
 * PerThreadRandom must hand back one generator per thread.
 */
package random

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class RandomSourcesTest {

    @Test
    fun serializableRandomDrawsInRangeAndRefusesLongRanges() {
        val random = SerializableRandom()
        // 200 rounds repeat the range check; a bound of 6 allows only results 0 through 5.
        repeat(200) {
            assertTrue(random.nextInt(6) in 0 until 6)
            assertTrue(random.nextIntBelow(3) in 0 until 3)
        }
        try {
            random.nextLongRange(0L, 10L)
            // Reached only if the call returns; AssertionError is not a NullPointerException, so
            // it escapes the catch and fails the test.
            throw AssertionError("expected NullPointerException")
        } catch (expected: NullPointerException) {
        }
    }

    @Test
    fun serializableRandomSurvivesSerialization() {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(SerializableRandom()) }
        val back = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
        assertTrue(back is SerializableRandom)
    }

    @Test
    fun perThreadRandomKeepsOneGeneratorPerThread() {
        val source = PerThreadRandom()
        val here = source.getRandom()
        assertSame(here, source.getRandom())
        var other: java.util.Random? = null
        // other is written in the new thread and read after join, which makes the write visible
        // here.
        val thread = Thread { other = source.getRandom() }
        thread.start()
        thread.join()
        // A different object on another thread shows the generator is kept per thread, not shared.
        assertNotSame(here, other)
    }
}
