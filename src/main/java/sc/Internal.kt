@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package sc

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

// kotlinx.serialization.internal under the short names that the app's files use.

typealias GeneratedSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
typealias f0_2 = SerialDescriptor

val StringSerializer: KSerializer<String> = String.serializer()
val IntSerializer: KSerializer<Int> = Int.serializer()
val BooleanSerializer: KSerializer<Boolean> = Boolean.serializer()

/** StringSerializer; a is its instance. */
object m0_2 : KSerializer<String> by String.serializer() {
    @JvmField
    val a: KSerializer<String> = this
}

/** IntSerializer; a is its instance. */
object K_2 : KSerializer<Int> by Int.serializer() {
    @JvmField
    val a: KSerializer<Int> = this
}

/** LongSerializer; a is its instance. */
object Q_2 : KSerializer<Long> by Long.serializer() {
    @JvmField
    val a: KSerializer<Long> = this
}

/** BooleanSerializer; a is its instance. */
object g_2 : KSerializer<Boolean> by Boolean.serializer() {
    @JvmField
    val a: KSerializer<Boolean> = this
}

/** DoubleSerializer; a is its instance, b its descriptor. */
object x_2 : KSerializer<Double> by Double.serializer() {
    @JvmField
    val a: KSerializer<Double> = this

    @JvmField
    val b: f0_2 = Double.serializer().descriptor
}

/** The collection serializers: kind 2 is a set, any other kind a list. */
@Suppress("UNCHECKED_CAST")
class d_2(element: KSerializer<*>, kind: Int) : KSerializer<Any?> by (
    if (kind == 2) SetSerializer(element) else ListSerializer(element)) as KSerializer<Any?>

typealias ListElementSerializer = d_2

/** ReferenceArraySerializer. */
class h0_2<T : Any, E : T?>(kClass: KClass<T>, element: KSerializer<E>) :
    KSerializer<Array<E>> by ArraySerializer(kClass, element)

/**
 * GeneratedSerializer under its short names: a = descriptor, b = serialize, c = childSerializers,
 * d = deserialize, with the encoder and decoder under theirs.
 */
interface D_2<T> : GeneratedSerializer<T> {
    fun a(): SerialDescriptor

    fun b(encoder: rc.e_2, value: T)

    fun c(): Array<KSerializer<*>>

    fun d(decoder: rc.d_2): T

    override val descriptor: SerialDescriptor
        get() = a()

    override fun serialize(encoder: Encoder, value: T) = b(rc.e_2(encoder), value)

    override fun deserialize(decoder: Decoder): T = d(rc.d_2(decoder))

    override fun childSerializers(): Array<KSerializer<*>> = c()
}

/** Platform helpers under their short names: c = the class of a type, d = the error of a class without a serializer. */
object b0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(type: kotlin.reflect.KType): KClass<Any> = type.classifier as KClass<Any>

    @JvmStatic
    fun d(kClass: KClass<*>): Nothing =
        throw kotlinx.serialization.SerializationException("Serializer for class '${kClass.simpleName}' is not found.")
}
