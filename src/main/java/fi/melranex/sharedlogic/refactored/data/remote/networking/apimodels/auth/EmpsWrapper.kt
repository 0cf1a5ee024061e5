/*
 * Wraps a list of Emp entries; emps has no default, so decoding needs that key.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EmpsWrapper(
    val emps: List<Emp>
) : Parcelable
