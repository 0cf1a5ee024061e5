package fi.melranex.sharedlogic.feature.account.data.models

import kotlinx.serialization.Serializable

/** Reply to POST /me/cancel-account/start; no field of it is read. */
@Serializable
class CancelAccountResponse
