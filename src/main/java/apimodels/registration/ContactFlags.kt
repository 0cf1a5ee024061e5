package apimodels.registration

import kotlinx.serialization.Serializable

/** A seller's registration flags: whether the address is mandatory and the phone number shown. */
@Serializable
data class ContactFlags(val isAddressMandatory: Boolean = false, val showPhoneNumber: Boolean = false)
