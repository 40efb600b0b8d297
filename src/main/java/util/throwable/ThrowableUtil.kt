/*
 * Looks up Throwable.addSuppressed by reflection once, when the holder object is first used. It
 * then invokes that method when found, so attaching a suppressed exception does nothing if it is
 * absent. createDefault supplies a ThreadRandom; subclasses may override either method.
 */
package util.throwable

import java.lang.reflect.Method
import util.random.RandomBase
import util.random.ThreadRandom

open class ThrowableUtil {
    open fun createDefault(): RandomBase {
        return ThreadRandom()
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    private object SuppressedMethodHolder {
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            var addMethod: Method? = null

            for (method in methods) {
                if (method.name == "addSuppressed") {
                    // singleOrNull matches only one-parameter overloads, and the next check
                    // requires that parameter to be exactly Throwable.
                    val parameter = method.parameterTypes.singleOrNull()
                    if (parameter == Throwable::class.java) {
                        addMethod = method
                        break
                    }
                }
            }
            addSuppressedMethod = addMethod
        }
    }
}
