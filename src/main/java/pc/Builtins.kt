package pc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable as builtinNullable

// kotlinx.serialization.builtins under the short names that the app's files use.

val <T : Any> KSerializer<T>.nullable: KSerializer<T?>
    get() = builtinNullable

/** BuiltinSerializersKt as the app calls it. */
object BuiltinSerializers {
    @JvmStatic
    fun <T : Any> getNullable(serializer: KSerializer<T>): KSerializer<T?> = serializer.builtinNullable
}

/** BuiltinSerializersKt under its short names: a = ListSerializer, b = MapSerializer, c = nullable, d = String.serializer(). */
object a_2 {
    @JvmStatic
    fun <T> a(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)

    @JvmStatic
    fun <K, V> b(key: KSerializer<K>, value: KSerializer<V>): KSerializer<Map<K, V>> = MapSerializer(key, value)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> c(serializer: KSerializer<T>): KSerializer<T?> =
        (serializer as KSerializer<Any>).builtinNullable as KSerializer<T?>

    @JvmStatic
    fun d(companion: String.Companion): KSerializer<String> = companion.serializer()
}
