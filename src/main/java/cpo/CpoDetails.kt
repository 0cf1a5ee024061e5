package cpo

import kotlinx.coroutines.flow.Flow

/** The operator (CPO) of the shown station, as the station page lists it below the station info. */
data class CpoDetails(val name: String, val supportPhoneNumber: String?)

/** The CPO details of the shown station: null while the station names no operator. */
class CpoProvider(val details: Flow<CpoDetails?>)
