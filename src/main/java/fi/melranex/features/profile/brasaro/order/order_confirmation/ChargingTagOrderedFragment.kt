/*
 * Shows the dialog confirming a charging tag order and sends the user to the charging tags
 * destination. Tapping either the label or the icon calls openBrasaRo, which navigates with an
 * action-only direction.
 */
package fi.melranex.features.profile.brasaro.order.order_confirmation

import binding.ViewDataBinding
import app.databinding.ImageTextDetailBinding
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import fi.melranex.R
import app.ui3.BasePresenterFragment
import androidx.navigation.fragment.findNavController

open class ChargingTagOrderedFragment : BasePresenterFragment<ViewDataBinding>(R.layout.dialog_charging_tag_ordered) {

    // region Commands

    fun openBrasaRo() {
        findNavController().navigate(DialogIconResource(R.id.open_charging_tags))
    }

    // endregion

    final override fun onPresenterReady(binding: ViewDataBinding) = with((binding as ImageTextDetailBinding)) {
        label.setOnClickListener({ openBrasaRo() })
        icon.setOnClickListener({ openBrasaRo() })
    }
}
