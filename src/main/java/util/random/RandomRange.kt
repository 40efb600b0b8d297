/*
 * Range helpers; fastLog2(8) is 3, and fastLog2(0) is -1 because zero has 32 leading zeros.
 */
package util.random

/*
 * The helpers RandomBase.nextInt(from, until) calls.
 */

/** Bit index of the highest set bit; for a power of two n, n == 1 shl fastLog2(n). */
internal fun fastLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

/** Rejects an empty range [from, until). */
internal fun checkRangeBounds(from: Int, until: Int) {
    // Equal bounds such as [5, 5) also fail, with IllegalArgumentException from require.
    require(until > from) { "Random range is empty: [$from, $until)." }
}
