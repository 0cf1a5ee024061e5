/*
 * Wraps kotlinx.serialization's encoders and decoders under short names. To write, call e_2.b to
 * open a structure, then c_2's element calls by descriptor index, then c_2.c to close it. To read,
 * call d_2.b, then Composite's element calls, then Composite.c. Each opened structure needs its
 * matching c call, or the format is left in the middle of a structure.
 */
package rc

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

// kotlinx.serialization.encoding under the short names that the app's files use.

typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias Decoder = kotlinx.serialization.encoding.Decoder
typealias CompositeEncoder = kotlinx.serialization.encoding.CompositeEncoder
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder

/** Encoder under its short names: b = beginStructure. */
class e_2(val encoder: Encoder) {
    fun b(descriptor: SerialDescriptor): c_2 = c_2(encoder.beginStructure(descriptor))
}

/**
 * CompositeEncoder under its short names: c = endStructure, L = shouldEncodeElementDefault,
 * E/f0 = encode(Nullable)SerializableElement, q/s/K/j0 = encodeInt/Boolean/Long/DoubleElement.
 */
class c_2(val encoder: CompositeEncoder) {
    fun c(descriptor: SerialDescriptor) = encoder.endStructure(descriptor)

    /**
     * Callers write an element equal to its default only when this returns true.
     */
    fun L(descriptor: SerialDescriptor, index: Int): Boolean = encoder.shouldEncodeElementDefault(descriptor, index)

    fun <T> E(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T) =
        encoder.encodeSerializableElement(descriptor, index, serializer, value)

    /**
     * f0 accepts null and lets the format record it, while E expects a value the serializer can
     * take.
     */
    fun <T : Any> f0(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value)

    /**
     * Unlike its siblings, q takes the index and the value before the descriptor.
     */
    fun q(index: Int, value: Int, descriptor: SerialDescriptor) = encoder.encodeIntElement(descriptor, index, value)

    fun s(descriptor: SerialDescriptor, index: Int, value: Boolean) = encoder.encodeBooleanElement(descriptor, index, value)

    fun K(descriptor: SerialDescriptor, index: Int, value: Long) = encoder.encodeLongElement(descriptor, index, value)

    fun j0(descriptor: SerialDescriptor, index: Int, value: Double) = encoder.encodeDoubleElement(descriptor, index, value)
}

/** Decoder under its short names: b = beginStructure. */
class d_2(val decoder: Decoder) {
    /**
     * Opening a structure here is what makes the element reads possible, and Composite.c must
     * close it.
     */
    fun b(descriptor: SerialDescriptor): Composite = Composite(decoder.beginStructure(descriptor))

    /**
     * CompositeDecoder under its short names: c = endStructure, d = decodeElementIndex,
     * z = decodeSequentially, g0/b0 = decode(Nullable)SerializableElement,
     * B/l0/a0/R = decodeInt/Boolean/Long/DoubleElement.
     */
    class Composite(val decoder: CompositeDecoder) {
        fun c(descriptor: SerialDescriptor) = decoder.endStructure(descriptor)

        // Returns the next element's index, or CompositeDecoder.DECODE_DONE once the structure has
        // no more, so a reading loop must run until it gets that value.
        fun d(descriptor: SerialDescriptor): Int = decoder.decodeElementIndex(descriptor)

        // When true, the elements may be read in index order, from 0 to the element count minus
        // one, without calling d.
        fun z(): Boolean = decoder.decodeSequentially()

        // previous passes the value read so far for this element, if there is one.
        fun <T> g0(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T>, previous: T?): T =
            decoder.decodeSerializableElement(descriptor, index, deserializer, previous)

        fun <T : Any> b0(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previous: T?): T? =
            decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previous)

        fun B(descriptor: SerialDescriptor, index: Int): Int = decoder.decodeIntElement(descriptor, index)

        fun l0(descriptor: SerialDescriptor, index: Int): Boolean = decoder.decodeBooleanElement(descriptor, index)

        fun a0(descriptor: SerialDescriptor, index: Int): Long = decoder.decodeLongElement(descriptor, index)

        fun R(descriptor: SerialDescriptor, index: Int): Double = decoder.decodeDoubleElement(descriptor, index)
    }
}
