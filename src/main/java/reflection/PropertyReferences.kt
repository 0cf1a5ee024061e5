package reflection

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

object PropertyReferences {
    // Reflection handle of a property with two receivers
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
        Reflection.property2(PropertyReference2Impl(PropertyReferences::class.java, "", "", 0))
    )
}
