/*
 * Carries the fields of a reservation-created payload and presents them through SessionInfo, with
 * each interface member returning one stored property. The secondary constructor lets a serializer
 * pass possibly null values plus a presence mask. Optional elements the mask leaves unset become
 * null, and a null startTime, stopTime or poolName throws at the !! check.
 */
package app.reservation

import kotlinx.serialization.Serializable

@Serializable
data class ReservationCreatedResponse(
    val reservationId: Int,
    val stationId: Int? = null,
    val stationLocationId: Int,
    val stationProvider: String?,
    val startTime: String,
    val stopTime: String,
    val poolName: String,
    val customerTag: String? = null
) : SessionInfo {
    // The form ReservationCreatedResponseSerializer calls: seen marks the decoded elements, and
    // an optional element that was not decoded takes its default.
    constructor(
        seen: Int, reservationId: Int, stationId: Int?, stationLocationId: Int, stationProvider: String?,
        startTime: String?, stopTime: String?, poolName: String?, customerTag: String?,
    ) : this(
        reservationId, if ((seen and 0x2) == 0) null else stationId, stationLocationId, stationProvider,
        startTime!!, stopTime!!, poolName!!, if ((seen and 0x80) == 0) null else customerTag,
    )

    override val code: Int
        get() = reservationId

    override val count: Int
        get() = stationLocationId

    override val label: String?
        get() = stationProvider

    /**
     * amount reads the nullable stationId, so it is null whenever stationId was absent from the
     * decoded input.
     */
    override val amount: Int?
        get() = stationId

    override val currency: String
        get() = startTime

    override val locale: String
        get() = stopTime

    override val description: String
        get() = poolName
}
