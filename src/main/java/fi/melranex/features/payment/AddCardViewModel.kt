/*
 * Loads the card page for the current add-card flow and watches where that page goes. A caller
 * sets activeFlow, getAddCardUrl publishes the page address as an event in addCardUrl, and
 * onPageStarted refreshes card data at card steps. lastFlow carries the previous load's flow
 * between calls, so cookies are cleared only when the flow changes.
 */
package fi.melranex.features.payment

import app.coroutines.BaseViewModel
import app.events2.BaseEvent
import app.events2.OnUrlLoaded
import app.ui.helpers.BrandResources
import cards.CardsRepository
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.payment.domain.RequestInitOtpPayment
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import app.navigation.DialogEvents
import app.ui.args.DialogRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.get
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import session.SessionSource

class AddCardViewModel(
    internal val navigator: PaymentCardsLogic,
    internal val authUseCase: IsLoggedInUseCase,
    internal val cardRepository: CardsRepository,
    private val attachableUseCase: NavigationViewModel,
    internal val addCardUseCase: RequestInitOtpPayment,
    internal val paymentMethodsUseCase: RetrieveOtpPaymentMethods,
    private val urlSource: BrandResources,
    private val sessionSource: SessionSource,
) : BaseViewModel(0) {

    var activeFlow: ActiveFlow? = null
    private var lastFlow: ActiveFlow? = null
    val addCardUrl: MutableStateFlow<BaseEvent?> = MutableStateFlow(null)
    val loading: MutableStateFlow<Boolean> = MutableStateFlow(true)

    fun getAddCardUrl() {
        launchJob {
            // first with a predicate that always returns true runs the block once, on the first
            // value isLoggedIn emits, whatever that value is.
            authUseCase.isLoggedIn().first {
                val prevFlow = lastFlow
                val flow = activeFlow
                lastFlow = flow
                // A first load has no previous flow, so nothing is cleared, and a switch from
                // PrepaidAddCardFlow to PrepaidUpdateCardFlow does clear. A new OtpAddCardFlow
                // instance always differs by identity, even with the same otp, and a null flow is
                // stored too.
                val clearCookies = prevFlow != null && flow !== prevFlow
                when (flow) {
                    is ActiveFlow.OtpAddCardFlow -> addCardUseCase(flow.otp?.toInt()).url.takeIf { it.isNotEmpty() }?.let {
                        addCardUrl.value = OnUrlLoaded(it)
                    } ?: run {
                        if (clearCookies) {
                            addCardUrl.value = null
                            sessionSource.clearCookies()
                        }
                        addCardUrl.value = OnUrlLoaded(urlSource.addOtpCardUrl)
                    }

                    is ActiveFlow.PrepaidAddCardFlow -> {
                        if (clearCookies) {
                            addCardUrl.value = null
                            sessionSource.clearCookies()
                        }
                        // Both prepaid flows load the same backend page, and a missing paymentUrl
                        // becomes an empty address.
                        addCardUrl.value = OnUrlLoaded(prepaidCardPage())
                    }

                    is ActiveFlow.PrepaidUpdateCardFlow -> {
                        if (clearCookies) {
                            addCardUrl.value = null
                            sessionSource.clearCookies()
                        }
                        addCardUrl.value = OnUrlLoaded(prepaidCardPage())
                    }

                    else -> Unit
                }
                true
            }
        }
    }

    /** The card page of her account, which the backend opens for adding or changing her card (POST /me/payments/prepaid). */
    private suspend fun prepaidCardPage() = cardRepository.cardsApi.addPrepaidCard(null).paymentUrl.orEmpty()

    fun onPageStarted(url: String) {
        launchJob {
            // Addresses holding any of these fragments mark steps where cards may have changed.
            // Both calls run in one job, so the refresh finishes before onPageStartedRequest runs.
            if (url.contains("auth/card") || url.contains("accounts") || url.contains("verifycard") || url.contains("pspanswer")) {
                activeFlow?.also { updatePaymentMethodsInfo(it) }
            }
            onPageStartedRequest(url)
        }
    }

    fun updatePaymentMethodsInfo() {
        launchJob {
            activeFlow?.also { updatePaymentMethodsInfo(it) }
        }
    }

    /**
     * Non-OTP flows reload cards through the navigator. OTP flows reload cards from the API and
     * then refresh the OTP payment methods, in that order.
     */
    private suspend fun updatePaymentMethodsInfo(flow: ActiveFlow) =
        if (!flow.isOtpFlow) {
            navigator.fetchCardsInfoFromRemote()
        } else {
            cardRepository.getCardsFromApi()
            paymentMethodsUseCase.refresh()
        }

    /** This view model's strings and dialogs, under the names the card page's view model reads them. */
    val strings: BrandResources get() = urlSource
    /**
     * Both names return this view model, so callers reach showMessage and showDialog through
     * either one.
     */
    val messageDialogs: AddCardViewModel get() = this
    val dialogNavigator: AddCardViewModel get() = this

    /** A message dialog with one button, which closes it. */
    suspend fun showMessage(title: String, message: String, button: String) =
        showDialog(commonDialog(title = title, message = message, positiveText = button))

    /** Shows [request]'s common dialog and returns once she has closed it, so that the card page closes after it. */
    suspend fun showDialog(request: DialogRequest) = coroutineScope {
        // It starts undispatched, so it is already waiting before the dialog shows and cannot miss
        // an immediate dismissal. The request must be a CommonDialog, and only a dismissal with
        // equal args ends the wait.
        val closed = launch(start = CoroutineStart.UNDISPATCHED) {
            get<DialogEvents>().dismissRequests.first { it == (request as DialogRequest.CommonDialog).args }
        }
        attachableUseCase.showDialog(request)
        closed.join()
    }
}
