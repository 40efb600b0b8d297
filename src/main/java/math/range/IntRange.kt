/*
 * Closed integer range with step 1. All empty ranges compare equal and share the hash -1, so
 * IntRange(5, 3) equals EMPTY, which is 1..0.
 */
package math.range

public class IntRange(start: Int, endInclusive: Int): IntProgression(start, endInclusive, 1) {

    public override val start: Int get() = first
    public override val endInclusive: Int get() = last

    override fun equals(other: Any?): Boolean = other is IntRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    /**
     * For a non-empty range such as 1..3, the hash is 31 * 1 + 3 = 34.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * start + endInclusive)

    override fun isEmpty(): Boolean = start > endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        public val EMPTY: IntRange = IntRange(1, 0)
    }
}
