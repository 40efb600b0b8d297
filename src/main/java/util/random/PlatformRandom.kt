/*
 * Serves RandomBase's draws from getRandom, called anew per draw; nextBits keeps the top bits, so
 * bitCount 4 yields 0 to 15.
 */
package util.random

import java.util.Random

/**
 * A RandomBase that draws from the java.util.Random a subclass
 * hands out through getRandom.
 */
internal abstract class PlatformRandom : RandomBase() {
    abstract fun getRandom(): Random

    // The top bitCount bits of one draw; no bits for bitCount 0.
    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextRawInt(): Int = getRandom().nextInt()
}
