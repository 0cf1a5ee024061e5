package com.bumptech.glide

/** The app's collection helpers under their short names: n = an empty list, D = a list of the given items, u = the last index. */
object e_2 {
    @JvmStatic
    fun <T> n(): List<T> = emptyList()

    @JvmStatic
    fun <T> D(items: Array<out T>): List<T> = items.asList()

    @JvmStatic
    fun u(list: List<*>): Int = list.lastIndex
}
