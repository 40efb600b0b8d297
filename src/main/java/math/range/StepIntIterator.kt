/*
 * Steps from start toward end and stops once a value equals end, so end must be reachable in whole
 * steps; for example, 1 to 7 by 3 yields 1, 4, 7.
 */
package math.range

import java.util.NoSuchElementException

internal class StepIntIterator(start: Int, private val end: Int, private val step: Int) : IntIterator() {
    private var hasNextValue: Boolean =
        if (step > 0) start <= end else start >= end
    private var next = if (hasNextValue) start else end

    override fun hasNext() = hasNextValue

    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            next += step
        }
        return value
    }
}
