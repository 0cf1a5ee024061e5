package com.bumptech.glide

/** The app's collection helpers under their short names: n = an empty list, D = a list of the given items, G = a list of one item, u = the last index. */
object e_2 {
    @JvmStatic
    fun <T> n(): List<T> = emptyList()

    @JvmStatic
    fun <T> D(items: Array<out T>): List<T> = items.asList()

    @JvmStatic
    fun <T> G(item: T): List<T> = listOf(item)

    @JvmStatic
    fun u(list: List<*>): Int = list.lastIndex
}
