/*
 * Converts between JSON strings and values through the injected json instance. Decoding looks up a
 * serializer for the requested KType in vc.f_2.a. Encoding picks a serializer from the value's
 * runtime class through serializerFor. serializerFor sends lists, sets and maps through
 * collectionSerializer, which requires all non-null elements to share one serial name. Arrays use
 * only their first element, and other values go to the module's contextual lookup. serialize is a
 * plain alias for encode.
 */
package app.json

import kotlinx.serialization.KSerializer
import kotlin.reflect.KType
import serialization.JsonSerializer
import sc.b0_2
import sc.h0_2
import sc.m0_2

class JsonParser(
    val json: tc.b_2
) : JsonParserImpl, JsonSerializer {

    @Suppress("UNCHECKED_CAST")
    override fun <T: Any> decodeFromString(string: String, type: KType): T {
        val module = vc.f_2.a
        val adapter = kotlinx.serialization.d_2.a(module, type, true)
        // With no serializer found, the b0_2 helpers run on the type's class and a
        // NullPointerException is thrown, so decoding never returns a value here.
        if (adapter == null) {
            // Reports the type as having no registered serializer
            val kClass = b0_2.c(type)
            b0_2.d(kClass)
            throw NullPointerException()
        }

        return json.decodeFromString(adapter, string) as T
    }

    override fun encode(value: Any): String {
        return json.encodeToString(serializerFor(value, json.serializersModule), value)
    }

    override fun serialize(any: Any): String = encode(any)

    companion object {
        @JvmStatic
        fun collectionSerializer(collection: Collection<*>, module: vc.d_2): KSerializer<*> {
            // Null elements are skipped and serializers are deduplicated by serial name, so
            // elements of one class yield a single entry.
            val serializers = collection
                .filterNotNull()
                .map { item -> serializerFor(item, module) }
                .distinctBy { it.descriptor.serialName }

            // Mixed element types fail with IllegalStateException, and the message lists every
            // serial name that was found.
            check(serializers.size <= 1) {
                "Serializing collections of different element types is not yet supported. " +
                        "Selected serializers: ${serializers.map { it.descriptor.serialName }}"
            }

            // An empty or all-null collection has no element to inspect, so it falls back to m0_2.
            val elementSerializer = serializers.firstOrNull() ?: run {
                pc.a_2.d(String.Companion)
                m0_2
            }

            // The serializer is passed through pc.a_2.c only if some element is null and the
            // chosen serializer is not already nullable. For example, [1, null] takes the wrapped
            // path, while [1, 2] does not.
            return if (elementSerializer.descriptor.isNullable ||
                collection.all { it != null }) elementSerializer
            else pc.a_2.c(elementSerializer)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun serializerFor(value: Any, modImpl: vc.d_2): KSerializer<Any> {
            return when (value) {
                is kotlinx.serialization.json.b_2 -> kotlinx.serialization.serializer<kotlinx.serialization.json.b_2>()
                is List<*> -> pc.a_2.a(collectionSerializer(value, modImpl))
                is Array<*> -> {
                    // Only the first element is inspected. An array whose first element is null
                    // takes the m0_2 fallback even if later elements are non-null.
                    val firstNotNull = value.firstOrNull()
                    if (firstNotNull != null) h0_2(
                        firstNotNull::class as kotlin.reflect.KClass<Any>,
                        serializerFor(firstNotNull, modImpl)
                    )
                    else {
                        pc.a_2.d(String.Companion)
                        h0_2(String::class, m0_2)
                    }
                }
                is Set<*> -> sc.d_2(collectionSerializer(value, modImpl), 2)
                is Map<*, *> -> {
                    // Keys and values are checked separately, so each must be homogeneous on its
                    // own.
                    val keySerializer = collectionSerializer(value.keys, modImpl)
                    val valueSerializer = collectionSerializer(value.values, modImpl)

                    pc.a_2.b(keySerializer, valueSerializer)
                }
                else -> modImpl.getContextual(value::class, emptyList()) ?: A2.b_2.F(value::class)
            } as KSerializer<Any>
        }
    }
}
