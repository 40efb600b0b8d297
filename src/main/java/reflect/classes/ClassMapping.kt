package reflect.classes

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * A primitive class maps to its boxed wrapper, e.g. int to java.lang.Integer; a non-primitive
 * class is returned unchanged.
 */
val <T : Any> KClass<T>.javaObjectType: Class<T>
    get() {
        val clazz = (this as ClassBasedDeclarationContainer).jClass
        @Suppress("UNCHECKED_CAST")
        if (!clazz.isPrimitive) {
            return clazz as Class<T>
        }
        // A primitive name not listed falls through to the class itself, and void maps to
        // java.lang.Void.
        @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        return when (clazz.name) {
            "void" -> Void::class.java
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> clazz
        } as Class<T>
    }

@Suppress("UNCHECKED_CAST")
val <T : Any> Class<T>.kotlin: KClass<T>
    get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>
