/*
 * Submits fleet reimbursement data through the API, returning the response in DataResult or a
 * caught HandledHttpException in FailureResult instead of throwing.
 */
package fi.melranex.sharedlogic.refactored.data.remote

import apiresult.DataResult
import apiresult.FailureResult

import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl

import network.client.ApiV4

import ixretra.FleetReimbursementSubmitRequestBody

class IxreTraRemoteDataSource(val api: ApiV4) {

    suspend fun submitFleetReimbursementData(id: Int, requestBody: FleetReimbursementSubmitRequestBody) =
        try {
            // The api must be an ApiV4Impl; any other type throws ClassCastException, which this
            // catch does not handle.
            val response = (api as ApiV4Impl).submitFleetReimbursementData(id, requestBody)
            DataResult(response)
        } catch (e: HandledHttpException) {
            FailureResult(e)
        }

}
