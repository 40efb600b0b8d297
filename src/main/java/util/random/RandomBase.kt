/*
 * Base class for random sources that builds bounded ints from raw bits. The Default companion
 * forwards every call to the platform implementation supplied by PlatformLoader.
 */
package util.random

import java.io.Serializable
import util.throwable.PlatformLoader

public abstract class RandomBase {
    public abstract fun nextBits(bitCount: Int): Int
    public abstract fun nextRawInt(): Int
    public open fun nextInt(from: Int, until: Int): Int {
        checkRangeBounds(from, until)
        val n = until - from

        // For from = -2000000000 and until = 2000000000, n overflows to a negative value, so
        // values are drawn from the full int range instead.
        if (n <= 0 && n != Int.MIN_VALUE) {
            // The range length overflows Int: draw raw values until one falls inside the range
            var r: Int
            do {
                r = nextRawInt()
            } while (from > r || until <= r)

            return r
        }

        // For n = 8, three random bits give 0 to 7 directly.
        val r: Int = if ((-n and n) == n) {
            // n is a power of 2
            nextBits(fastLog2(n))
        } else {
            // reject over-represented candidates
            var bits: Int
            var v: Int
            do {
                bits = nextRawInt() ushr 1
                v = bits % n
            } while (bits - v + (n - 1) < 0)
            v
        }

        return from + r
    }

    public companion object Default : RandomBase(), Serializable {
        private val impl: RandomBase = PlatformLoader.initPlatformRandom()

        override fun nextBits(bitCount: Int): Int = impl.nextBits(bitCount)
        override fun nextRawInt(): Int = impl.nextRawInt()
        override fun nextInt(from: Int, until: Int): Int = impl.nextInt(from, until)
    }

}
