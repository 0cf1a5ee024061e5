/*
 * Renders the new-order screen from BrasaRoOrderNewViewModel and routes user actions back to it.
 * configure collects three view-model flows through FlowsHandler: user details fill the text
 * views, the disabled flag goes to the session binding, and order events either navigate away or
 * pass errors and 3-D Secure URLs to the view model. onPresenterReady binds the view model into
 * the layout and attaches the click handlers. Both methods cast the binding to
 * ChargingTagOrderBinding, which throws ClassCastException for any other binding type.
 */
package fi.melranex.features.profile.brasaro.order

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import Bindings.BindingUtil
import app.databinding.ChargingTagOrderBinding
import app.navigation2.ChargingError
import app.navigation2.MessageException
import events.OrderLoading
import events.OrderState
import events.SecureAuthentication
import app.ui.helpers.setVisibleOrGone
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.displayable.UserDisplayable
import kotlin.LazyThreadSafetyMode
import androidx.navigation.fragment.NavHostFragment as FragmentNavigationHelper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui3.BasePresenterFragment
import k5.toFlow

class BrasaRoOrderNewFragment : BasePresenterFragment<BindingUtil>(R.layout.fragment_charging_tags_new_order) {
    /**
     * Resolved from Koin on first access rather than at construction; NONE mode adds no locking
     * around that first resolution.
     */
    val viewModel: BrasaRoOrderNewViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<BrasaRoOrderNewViewModel>() }

    override fun configure(flowsHandler: FlowsHandler) {
        val userState = viewModel.user.toFlow()
        flowsHandler.launchDefault({ user: UserDisplayable ->
            with(bindingHolder.get() as ChargingTagOrderBinding) {
                detailText.text = user.fullName
                subtitleText.text = user.contactInfo
                // An empty contactInfo hides the subtitle instead of leaving a blank line.
                subtitleText.setVisibleOrGone(user.contactInfo.isNotEmpty())
                titleText.text = user.addressLines
                // The price and date rows appear only while addressIncomplete is true.
                priceText.isVisible = user.addressIncomplete
                dateText.isVisible = user.addressIncomplete
                // The gst flag selects the VAT wording of the order description.
                footerText.text = if (user.gst) {
                    getString(R.string.melranexApp_brasaRoOrder_orderDescription_vat)
                } else {
                    getString(R.string.melranexApp_brasaRoOrder_orderDescription)
                }
            }
        }, userState)
        val disabledState = viewModel.isDisabled
        flowsHandler.launchDefault(
            (bindingHolder.get() as ChargingTagOrderBinding).sessionBinding::setDisabled,
            disabledState
        )
        val orderEvents = viewModel.orderEvents
        flowsHandler.launchDefault({ event: ChargingError ->
            when (event) {
                // no action
                is OrderLoading, OrderState.IDLE -> Unit
                // A completed order leaves this screen through R.id.action_create_shop_order, with
                // an empty Bundle and no navigation options or extras.
                OrderState.COMPLETED -> FragmentNavigationHelper.findNavController(this)
                    .navigate(R.id.action_create_shop_order, Bundle(), null, null)
                is MessageException -> viewModel.handleErrorOrderPlacement(event.message)
                // A failure without a message uses the same error handler as MessageException, but
                // has no text of its own to pass.
                OrderState.FAILED -> viewModel.handleErrorOrderPlacement("")
                is SecureAuthentication -> viewModel.open3dSecure(event.url)
            }
        }, orderEvents)
    }

    override fun onPresenterReady(binding: BindingUtil) {
        val orderBinding = binding as ChargingTagOrderBinding
        orderBinding.order = viewModel
        orderBinding.tagBinding.secondButton.visibility = View.VISIBLE
        // Each listener gets this fragment and a distinct index: 0 and 1 for the tag buttons, then
        // 2 to 4 for the badge, container and inner container.
        orderBinding.tagBinding.firstButton.setOnClickListener(
            BrasaRoOrderClickListener(
                this,
                0
            )
        )
        orderBinding.tagBinding.secondButton.setOnClickListener(
            BrasaRoOrderClickListener(
                this,
                1
            )
        )
        orderBinding.badgeText.setOnClickListener(BrasaRoOrderClickListener(this, 2))
        orderBinding.container.setOnClickListener(BrasaRoOrderClickListener(this, 3))
        orderBinding.innerContainer.setOnClickListener(BrasaRoOrderClickListener(this, 4))
        // The session button does not use the indexed listeners and calls handleTagPurchase
        // directly.
        orderBinding.sessionBinding.setOnClick { viewModel.handleTagPurchase() }
    }

    companion object {
        /** Read by BrasaRoOrderClickListener before each command. */
        const val ZERO_INDEX = 0
    }
}
