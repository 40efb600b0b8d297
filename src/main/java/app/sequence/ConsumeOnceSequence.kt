/*
 * Limits a sequence to a single iteration, throwing on any later attempt.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

internal class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {

	/**
	 * getAndSet hands the source to exactly one caller, even across threads.
	 */
	private val sourceRef = AtomicReference(sequence)

	override fun iterator(): Iterator<T> {
		return sourceRef.getAndSet(null)
			?.iterator()
			?: throw IllegalStateException("This sequence can be consumed only once.")
	}
}
