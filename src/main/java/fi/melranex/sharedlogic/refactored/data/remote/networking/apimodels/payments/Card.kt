/*
 * Holds one payment card; absent keys take defaults (empty text and true for every flag), and all
 * fields but cardId and expired also accept explicit null.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Card(
    val cardId: Int = 0,
    val name: String? = "",
    val cardexpire: String? = "",
    val cardending: String? = "",
    val issuer: String? = "",
    val defaultCard: Boolean? = true,
    val selectedCard: Boolean? = true,
    val expired: Boolean = true
) : Parcelable
