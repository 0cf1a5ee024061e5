package fi.melranex.features.payment.prepaid

import Y.n_2
import android.widget.ImageButton
import android.widget.TextView
import app.databinding.FrameTextBinding2
import app.databinding.PrepaidBinding
import app.databinding.ToggleRowBinding
import app.executor2.BindingHolder
import app.listeners2.ToolbarController
import app.ui.helpers.EventBus
import app.ui3.BaseBindingFeatureFragment
import fi.melranex.features.payment.PaymentCardsLogic
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card

// The names under which the manage-card screen reads the members of the classes it is built on.

internal fun BaseBindingFeatureFragment<*>.toolbar(): ToolbarController = navigation

internal fun ToolbarController.Companion.setButtonIcon(image: ImageButton?, resId: Int, colorResId: Int) = showButton(image, resId, colorResId)

/** The toolbar's start (back) button, whose click runs its startAction. */
internal val ToggleRowBinding.startButton: ImageButton get() = secondButton

internal fun ToolbarController.setBackground(color: Int) = setBackgroundColor(color)

internal fun ToolbarController.hideStart() = setStartButtonTint()

internal fun <B : n_2> BindingHolder<B>.requireValue(): B = bindingUtils()

internal var EventBus.enabled: Boolean
    get() = ready
    set(value) { ready = value }

internal val PaymentCardsLogic.firstCard: Card? get() = getFirstCard()

/** The card form's views and its view model, as the screen names them. */
internal var PrepaidBinding.vm: PrepaidOrPostpaidCustomerManageCardViewModel?
    get() = prepaidItem
    set(value) = setPrepaidItem(value)
internal val PrepaidBinding.tvAddPaymentCardMinimumFeeDescriptionTitle: TextView get() = totalView
internal val PrepaidBinding.tvAddPaymentCardMinimumFeeDescriptionSubtitle: TextView get() = footerView

internal fun FrameTextBinding2?.setOnItemClick(action: () -> Unit) {
    this?.setOnClickCallback { action() }
}
