package vc

import kotlinx.serialization.modules.EmptySerializersModule

// kotlinx.serialization.modules under the short names that the app's files use.

typealias d_2 = kotlinx.serialization.modules.SerializersModule

/** SerializersModuleKt; a is the empty module. */
object f_2 {
    @JvmField
    val a: d_2 = EmptySerializersModule()
}
