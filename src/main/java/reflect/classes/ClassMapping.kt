package reflect.classes

import java.lang.Boolean as JavaBoolean
import java.lang.Byte as JavaByte
import java.lang.Character as JavaCharacter
import java.lang.Double as JavaDouble
import java.lang.Float as JavaFloat
import java.lang.Integer as JavaInteger
import java.lang.Long as JavaLong
import java.lang.Short as JavaShort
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
        // java.lang.Void. The wrappers go by alias: inside this getter a bare `java.` would be
        // read as the receiver's `java` property.
        @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        return when (clazz.name) {
            "void" -> Void::class.java
            "double" -> JavaDouble::class.java
            "int" -> JavaInteger::class.java
            "byte" -> JavaByte::class.java
            "char" -> JavaCharacter::class.java
            "long" -> JavaLong::class.java
            "boolean" -> JavaBoolean::class.java
            "float" -> JavaFloat::class.java
            "short" -> JavaShort::class.java
            else -> clazz
        } as Class<T>
    }

@Suppress("UNCHECKED_CAST")
val <T : Any> Class<T>.kotlin: KClass<T>
    get() = Reflection.getOrCreateKotlinClass(this) as KClass<T>
