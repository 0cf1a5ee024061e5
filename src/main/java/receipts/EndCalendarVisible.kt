/*
 * Yields true only when active is false and end is true.
 */
package receipts

internal object EndCalendarVisible {
    suspend operator fun invoke(active: Boolean, end: Boolean) = !active && end
}
