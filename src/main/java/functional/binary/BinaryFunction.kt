/*
 * Adds a two-argument apply method to Function<R>.
 */
package functional.binary

interface BinaryFunction<P1, P2, R> : Function<R> {
    fun apply(p1: P1, p2: P2): R
}
