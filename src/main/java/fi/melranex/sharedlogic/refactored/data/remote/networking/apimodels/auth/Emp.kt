/*
 * Holds one account entry that kotlinx.serialization decodes and Android can pass as a Parcelable;
 * every field has a default, so missing keys still decode.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Emp(
    val customerId: Int = 0,
    val name: String = "",
    val pmac: String = "",
    val isDisabled: Boolean = false,
    val isEmailConfirmed: Boolean = false,
    val isLocked: Boolean = false,
    val sellerId: Int = 0
) : Parcelable
