package search

/**
 * Shared zero-length arrays. JvmField exposes each as a plain static field to Java callers.
 */
@JvmField
val EMPTY_INT_ARRAY = IntArray(0)
@JvmField
val EMPTY_LONG_ARRAY = LongArray(0)
@JvmField
val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

/**
 * Searches the first [size] elements of the specified array for the specified value using the
 * binary search algorithm.
 * These elements must be sorted into ascending order.
 *
 * @param size the number of leading elements to be searched.
 * @param key the value to be searched for.
 * @param array the array to be searched.
 * @return index of the search key, if it is contained in the searched elements;
 *         otherwise, `(-(insertion point) - 1)`. The insertion
 *         point is defined as the point at which the key would be inserted
 *         into the array: the index of the first element
 *         greater than the key,
 *         or `size` if all searched
 *         elements are less than the specified key.  Note
 *         that this guarantees that the return value will be &gt;= 0 if
 *         and only if the key is found.
 */
fun binarySearchInts(size: Int, key: Int, array: IntArray): Int {
    var low = 0
    // A size of 0 makes high -1, so the loop is skipped and -1 is returned.
    var high = size - 1
    while (low <= high) {
        // An unsigned shift halves the sum correctly even when low + high overflows Int.
        val mid = (low + high).ushr(1)
        val midVal = array[mid]
        when {
            midVal < key -> low = mid + 1
            midVal > key -> high = mid - 1
            else -> return mid // key found
        }
    }
    // inv() equals -low - 1, and low is the insertion point here. For example, searching 4 in [1,
    // 3, 5] returns -3.
    return low.inv()
}

/**
 * Searches the first [size] elements of the specified array for the specified value using the
 * binary search algorithm.
 * These elements must be sorted into ascending order.
 *
 * @param array the array to be searched.
 * @param size the number of leading elements to be searched.
 * @param key the value to be searched for.
 * @return index of the search key, if it is contained in the searched elements;
 *         otherwise, `(-(insertion point) - 1)`. The insertion
 *         point is defined as the point at which the key would be inserted
 *         into the array: the index of the first element
 *         greater than the key,
 *         or `size` if all searched
 *         elements are less than the specified key.  Note
 *         that this guarantees that the return value will be &gt;= 0 if
 *         and only if the key is found.
 */
fun binarySearchLongs(array: LongArray, size: Int, key: Long): Int {
    // This is the same algorithm as binarySearchInts, but the array parameter comes first here.
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high).ushr(1)
        val midVal = array[mid]
        when {
            midVal < key -> low = mid + 1
            midVal > key -> high = mid - 1
            else -> return mid // key found
        }
    }
    return low.inv()
}
