/*
 * Describes the action to the add-card destination: b() returns its action id and a() packs
 * activeFlow into a new Bundle under the key "activeFlow".
 */
package app.payment.cards

import android.os.Bundle
import android.os.Parcelable
import fi.melranex.features.payment.ActiveFlow
import java.io.Serializable
import r0.t_2

data class ActionPrepaidCustomerManageCardsFragmentToAddCard(
    val activeFlow: ActiveFlow,
) : t_2 {
    override fun b(): Int = app.R.id.action_prepaidCustomerManageCardsFragment_to_addCard

    override fun a(): Bundle = Bundle().apply {
        // The check is on the declared class, not the value, so every call takes the same branch,
        // and Parcelable wins if both apply.
        if (Parcelable::class.java.isAssignableFrom(ActiveFlow::class.java)) {
            this.putParcelable("activeFlow", activeFlow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActiveFlow::class.java)) {
            this.putSerializable("activeFlow", activeFlow as Serializable)
        } else {
            throw UnsupportedOperationException(ActiveFlow::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
