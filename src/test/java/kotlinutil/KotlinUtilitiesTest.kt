/*
 * Checks a set of small library helpers: an inclusive integer range and its empty form, and
 * mapping primitive classes to their boxed types. It also covers a one-shot sequence over an
 * iterator, bounded random ints, the platform random loader, and attaching a suppressed exception.
 * Each test builds its own values and checks only the results.
 */
package kotlinutil

import app.sequence.asSequence
import math.range.IntRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import reflect.classes.javaObjectType
import reflect.classes.kotlin
import util.random.RandomBase
import util.random.ThreadRandom
import util.throwable.PlatformLoader
import util.throwable.ThrowableUtil

class KotlinUtilitiesTest {

    @Test
    fun intRangeIteratesStartToEndInclusive() {
        assertEquals(listOf(3, 4, 5, 6), IntRange(3, 6).toList())
        // A range ending at Int.MAX_VALUE must stop there instead of wrapping past it: two items,
        // not an endless run.
        assertEquals(listOf(Int.MAX_VALUE - 1, Int.MAX_VALUE), IntRange(Int.MAX_VALUE - 1, Int.MAX_VALUE).toList())
        // A start above the end gives no items.
        assertEquals(emptyList<Int>(), IntRange(5, 4).toList())
    }

    @Test
    fun emptyRangesAreEqualAndPrintTheirBounds() {
        // Any range whose start is past its end equals EMPTY and hashes to -1, whatever bounds it
        // was built with; EMPTY itself prints as 1..0.
        assertEquals(IntRange(5, 1), IntRange.EMPTY)
        assertEquals(-1, IntRange(9, 2).hashCode())
        assertNotEquals(IntRange(1, 5), IntRange(1, 6))
        assertEquals(IntRange(1, 5).hashCode(), IntRange(1, 5).hashCode())
        assertEquals("1..0", IntRange.EMPTY.toString())
    }

    @Test
    fun javaObjectTypeBoxesPrimitivesAndKeepsOtherClasses() {
        // Int's primitive class maps back to Integer and void maps to Void, while a class that is
        // not primitive comes back unchanged.
        assertSame(java.lang.Integer::class.java, Int::class.javaPrimitiveType!!.kotlin.javaObjectType)
        assertSame(java.lang.Void::class.java, Void.TYPE.kotlin.javaObjectType)
        assertSame(java.lang.Boolean::class.java, java.lang.Boolean.TYPE.kotlin.javaObjectType)
        assertSame(String::class.java, String::class.java.kotlin.javaObjectType)
    }

    @Test(expected = IllegalStateException::class)
    fun iteratorSequenceCanBeIteratedOnlyOnce() {
        // A sequence over one iterator can be walked only once: toList drains it, and asking for a
        // second iterator throws the IllegalStateException this test expects.
        val sequence = listOf(1, 2, 3).iterator().asSequence()
        assertEquals(listOf(1, 2, 3), sequence.toList())
        sequence.iterator()
    }

    @Test
    fun nextIntStaysInSmallPowerOfTwoAndWideRanges() {
        repeat(200) {
            // The upper bound is exclusive, and the draws cover a span of 7, a power-of-two span
            // of 16, and a span of Int.MAX_VALUE + 2, which is too big for an Int.
            assertTrue(RandomBase.Default.nextInt(3, 10) in 3 until 10)
            assertTrue(RandomBase.Default.nextInt(-8, 8) in -8 until 8)
            val wide = RandomBase.Default.nextInt(-2, Int.MAX_VALUE)
            assertTrue(wide >= -2 && wide < Int.MAX_VALUE)
        }
        // A range one wide can only give its start.
        assertEquals(7, RandomBase.Default.nextInt(7, 8))
    }

    @Test(expected = IllegalArgumentException::class)
    fun nextIntRejectsAnEmptyRange() {
        // A from equal to until gives an empty range, and it is rejected.
        RandomBase.Default.nextInt(5, 5)
    }

    @Test
    fun defaultRandomComesFromThrowableUtilThroughPlatformLoader() {
        assertTrue(PlatformLoader.initPlatformRandom() is ThreadRandom)
    }

    @Test
    fun addSuppressedSafelyAddsTheSuppressedException() {
        val cause = IllegalStateException("cause")
        val suppressed = RuntimeException("suppressed")
        // The same suppressed instance ends up as the cause's only suppressed exception.
        ThrowableUtil().addSuppressedSafely(cause, suppressed)
        assertSame(suppressed, cause.suppressed.single())
    }
}
