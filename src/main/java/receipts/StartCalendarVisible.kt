/*
 * Yields true only when active is false and start is true.
 */
package receipts

internal object StartCalendarVisible {
    suspend operator fun invoke(active: Boolean, start: Boolean) = !active && start
}
