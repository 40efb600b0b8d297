/*
 * Helpers that make sequences iterable only once.
 */
package app.sequence

internal fun <T> Iterator<T>.asSequence() =
	constrainOnce(
		object : Sequence<T> {
			override fun iterator() = this@asSequence
		}
	)

/**
 * Already-limited sequences are returned as is, not wrapped again.
 */
internal fun <T> constrainOnce(sequence: Sequence<T>) =
	if (sequence is ConsumeOnceSequence<T>) sequence else ConsumeOnceSequence(sequence)
