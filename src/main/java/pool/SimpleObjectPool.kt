/*
 * A bounded LIFO pool backed by a fixed array: acquire pops the most recently released instance,
 * and release pushes one if there is room. Slots below size hold instances and the rest are null.
 */
package pool

import N.Pool

/**
 * Array-backed pool. In mode 0 any instance is accepted on release; in every other mode releasing an instance
 * that is already pooled throws.
 */
open class SimpleObjectPool<T : Any>(maxPoolSize: Int, private val mode: Int) : Pool<T> {

    /**
     * Both modes reject a size of zero or less with IllegalArgumentException.
     */
    private val elements = when (mode) {
        0 -> {
            require(maxPoolSize > 0) { "The max pool size must be > 0" }
            arrayOfNulls<Any>(maxPoolSize)
        }
        else -> {
            require(maxPoolSize > 0) { "The max pool size must be > 0".toString() }
            arrayOfNulls<Any>(maxPoolSize)
        }
    }

    private var size = 0

    /**
     * Returns null when the pool is empty, and clears the vacated slot so the pool keeps no
     * reference to an instance it has handed out. For example, with size 3 it returns elements[2]
     * and leaves size at 2.
     */
    override fun acquire(): T? = when (mode) {
        0 -> {
            if (size > 0) {
                val lastItemIndex = size - 1
                @Suppress("UNCHECKED_CAST") val instance = elements[lastItemIndex] as T
                elements[lastItemIndex] = null
                size = lastItemIndex
                instance
            } else {
                null
            }
        }
        else -> {
            if (size > 0) {
                val lastItemIndex = size - 1
                @Suppress("UNCHECKED_CAST") val instance = elements[lastItemIndex] as T
                elements[lastItemIndex] = null
                size--
                instance
            } else {
                null
            }
        }
    }

    override fun release(instance: T): Boolean = when(mode) {
        0 -> {
            if (size < elements.size) {
                elements[size] = instance
                size++
                true
            } else {
                // The buffer is full
                false
            }
        }
        else -> {
            // The scan compares by identity over occupied slots only, so an equal but distinct
            // object is still accepted.
            var inPool = false

            for (i in 0 until size) {
                if (elements[i] === instance) {
                    inPool = true
                    break
                }
            }

            // A duplicate throws IllegalStateException before capacity is checked, so even a full
            // pool throws instead of returning false.
            check(!inPool) { "Already in the pool!" }

            if (size < elements.size) {
                elements[size] = instance
                size++
                true
            } else {
                // The buffer is full
                false
            }
        }
    }
}
