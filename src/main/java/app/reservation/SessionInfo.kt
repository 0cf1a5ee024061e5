/*
 * ReservationData reads each of these fields when it is built.
 */
package app.reservation

interface SessionInfo {

	val count: Int

	val code: Int

	val locale: String

	val amount: Int?

	val currency: String

	val label: String?

	val description: String
}
