/*
 * Stores start, end and step as given and hands all three to StepIntIterator for iteration.
 * isEmpty checks the direction the step's sign implies. For example, first 5 and last 3 with step
 * 1 is empty, while step -1 would count 5, 4, 3.
 */
package math.range

/**
 * The progression IntRange extends. It keeps first, last and
 * step and iterates them with StepIntIterator. IntRange is its only subclass and passes step 1,
 * so last is endInclusive, which StepIntIterator reaches in whole steps.
 */
public open class IntProgression internal constructor(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {

    public val first: Int = start

    public val last: Int = endInclusive

    public val step: Int = step

    public open val start: Int get() = first

    public open val endInclusive: Int get() = last

    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = StepIntIterator(first, last, step)
}
