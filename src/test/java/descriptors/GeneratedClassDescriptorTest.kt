/*
 * Builds two-element descriptors through ClassDescriptorBuilder and checks index lookup by name,
 * optional flags, toString, equality and the builder's refusal of a repeated element name.
 */
package descriptors

import app.descriptors.PolymorphicKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GeneratedClassDescriptorTest {

    private val text = SerialDescriptor("kotlin.String", PolymorphicKind.OPEN)

    /**
     * Both elements share one string descriptor, and only the second is optional. The element
     * count passed is 2, matching what the builder holds.
     */
    private fun point(name: String, second: String): GeneratedClassDescriptor {
        val builder = ClassDescriptorBuilder(name)
        builder.element("x", text)
        builder.element(second, text, isOptional = true)
        return GeneratedClassDescriptor(name, PolymorphicKind.OPEN, 2, emptyList(), builder)
    }

    @Test
    fun indexesNamesAndUnknownNames() {
        val descriptor = point("Point", "y")
        assertEquals(1, descriptor.getElementIndex("y"))
        // An unknown name gives -3 rather than throwing, so callers must check the returned index.
        assertEquals(-3, descriptor.getElementIndex("z"))
        assertTrue(descriptor.isElementOptional(1))
        assertEquals("Point(x: kotlin.String, y: kotlin.String)", descriptor.toString())
    }

    @Test
    fun equalityFollowsNameAndElements() {
        assertEquals(point("Point", "y"), point("Point", "y"))
        // The same elements under a different serial name are not equal.
        assertFalse(point("Point", "y") == point("Other", "y"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun duplicateElementNamesAreRefused() {
        val builder = ClassDescriptorBuilder("Point")
        builder.element("x", text)
        // The repeated "x" is the call expected to throw the IllegalArgumentException.
        builder.element("x", text)
    }
}
