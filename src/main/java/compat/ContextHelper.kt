package compat

/** androidx's ContextCompat as the bindings read it: lock is its class lock, read before a resource load. */
object ContextHelper {
    @JvmField
    val lock = Any()
}
