/*
 * Serializable response holding a list of product strings, empty by default, plus the list
 * serializer that ProductsInfoResponseSerializer fetches by index.
 */
package products

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = ProductsInfoResponseSerializer::class)
data class ProductsInfoResponse(
    val products: List<String> = emptyList()
) {
    companion object {
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))
    }
}
