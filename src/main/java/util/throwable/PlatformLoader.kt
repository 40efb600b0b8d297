/*
 * Builds one ThrowableUtil when the object is first used and hands each initPlatformRandom call to
 * its createDefault.
 */
package util.throwable

import util.random.RandomBase

/**
 * Hands RandomBase.Default its platform source, the one
 * ThrowableUtil.createDefault makes.
 */
internal object PlatformLoader {
    private val implementations = ThrowableUtil()

    fun initPlatformRandom(): RandomBase = implementations.createDefault()
}
