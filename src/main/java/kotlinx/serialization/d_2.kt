package kotlinx.serialization

import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KType

/** SerializersKt under its short name: a = the serializer of a type in a module, or null. */
object d_2 {
    @JvmStatic
    fun a(module: SerializersModule, type: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<Any?>? =
        if (failOnMissingTypeArgSerializer) module.serializerOrNull(type) else module.serializerOrNull(type)
}
