package app.util.collections

object CollectionUtils {
    /** The size of a collection, or [default] for any other iterable: a capacity to start a list with. */
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
