package privatechargeapi

import apiresult.CallResult
import fi.melranex.sharedlogic.api.model.HandledHttpException
import ixretra.FleetReimbursementSubmitRequestBody
import kotlinx.collections.immutable.ImmutableList
import privatechargemodels.HomeCharger

/** The home chargers' backend calls that the home-charger use cases make. */
interface IxreTraApi {
    /** The user's home chargers, or the exception the call failed with. */
    suspend fun getHomeChargers(): CallResult<ImmutableList<HomeCharger>, Throwable>

    /** Sends the reimbursement details of a fleet account; a failure carries the backend's error. */
    suspend fun submitFleetReimbursementData(
        fleetId: Int,
        body: FleetReimbursementSubmitRequestBody,
    ): CallResult<Unit, HandledHttpException>
}
