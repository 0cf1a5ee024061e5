/*
 * Decides when to prompt the user about payment cards (no card, an expired card, or one about to
 * expire) from the customer's plan, the cards in PaymentCardsApiLogic.cardsFlow and flags stored
 * in UserPreferencesFlows. Login changes and card-list changes both run checkShouldShowDialogs,
 * which may fetch cards from the remote and then runs the checks in a fixed order. The no-card,
 * expired and prepaid-expiry prompts go out as signals, while postpaid expiry sets
 * cardAboutToExpire for a banner. expiringResult remembers which expiry case was chosen last, so
 * the update and dismiss handlers store the matching flag.
 */
package fi.melranex.features.payment

import android.content.Context
import app.ui.helpers.isCardExpired
import app.ui.helpers.isCardExpiredBefore
import app.ui.helpers.isExpiringSoon
import datetime.Zone
import datetime.toZoned
import fi.melranex.R
import fi.melranex.core.util.createSignal
import fi.melranex.core.util.emitSignal
import fi.melranex.data.OperationDuringChargeException
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.model.charging.EventTypes
import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import fi.melranex.core.util.Flows
import flows.createFlowsHandler
import app.constant.CustomerPlanName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import app.payments.api.PaymentStatusResponse

class PaymentCardsLogic(
	private val paymentRepository: PaymentCardsApiLogic,
	private val localStore: UserPreferencesFlows,
	private val chargingLogic: ChargeLogic,
	private val profileLogic: AccountInfoLogic,
	private val context: Context,
	private val authService: IsLoggedInUseCase
) : Flows by createFlowsHandler() {

	/**
	 * Set after the first remote fetch that passes the login and feature checks, even if that
	 * fetch returns null; from then on a card-list change alone no longer fetches again.
	 */
	private var cardsFetched = false
	/**
	 * Null until an expiry case is chosen, and never cleared afterwards, so the handlers act on
	 * the most recent case.
	 */
	private var expiringResult: ExpiringResult? = null

	val noCardUiShown = MutableStateFlow(false)
	val expireCardUiShown = MutableStateFlow(false)

	@JvmField
	val noCardDialogEvents = createSignal<Unit>()
	@JvmField
	val expireCardEvents = createSignal<Unit>()
	@JvmField
	val prepaidExpireEvents = createSignal<Unit>()
	private val _aboutToExpireState = MutableStateFlow(false)

	init {
		registerLoginListener()
		registerCardsListener()
	}

	val hasCardsFlow = paymentRepository.cardsFlow.map { it.isNotEmpty() }
	/** Whether a card is about to expire, as the map's banner reads it. */
	val cardAboutToExpire: StateFlow<Boolean> get() = _aboutToExpireState
	/** True once the payment provider asks the user to enter the card again (its card change notice). */
	val needsReentry = MutableStateFlow(false)
	/** The default (first) card, or null without one. */
	val stateAdapter = paymentRepository.cardsFlow.map { it.firstOrNull() }

	private fun registerLoginListener() {
		authService.isLoggedIn().launchDefault { isLoggedIn ->
			checkShouldShowDialogs(isLoggedIn)
		}
	}

	private fun registerCardsListener() {
		paymentRepository.cardsFlow.launchDefault {
			checkShouldShowDialogs(false)
		}
	}

	fun getFirstCard(): Card? = paymentRepository.cardsFlow.value.firstOrNull()
	fun hasCards(): Boolean = paymentRepository.cardsFlow.value.isNotEmpty()
	/** No card held: the manage-card form shows its status row then, and its change-card row otherwise. */
	fun isEmpty(): Boolean = !hasCards()

	fun isCardFeatureEnabled(): Boolean = with(context.resources) {
		getBoolean(R.bool.config_feature_enable_card)
	}

	/**
	 * If the shown flag is set but there are still no cards, the flag is cleared and nothing is
	 * emitted, so the next pass can emit the signal.
	 */
	suspend fun maybeShowNoCardUi() {
		if (authService.isLoggedIn().first().not()) return
		if (localStore.isNoCardUiShowed.first()) {
			if (hasCards().not()) {
				localStore.setNoCardUiShown(false)
			}
			return
		}
		// Only postpaid-by-card and prepaid plans need a card; a profile with no plan name fails
		// both checks.
		if (isPostpaidByCard().not() && isPrepaid().not()) return
		if (hasCards()) return
		noCardDialogEvents.emitSignal()
	}

	suspend fun maybeShowExpireCardUi() {
		if (getFirstCard()?.isCardExpired() != true) return
		if (localStore.isExpireCardUiShowed.first().not()) {
			expireCardEvents.emitSignal()
		}
	}

	/**
	 * The second-half check comes first, so a card matching it never falls through to the
	 * first-half branch, even when its own flag is already set.
	 */
	suspend fun maybeShowIsAboutToExpireCardUiPrepaid() {
		if (isPrepaid().not() || isCardFeatureEnabled().not()) return
		val card = getFirstCard()
		when {
			card?.isExpiringSoon(false) == true -> {
				if (localStore.isAboutToExpireCardUiShowed.first().not()) {
					expiringResult = ExpiringResult.SECOND_HALF_MONTH
					prepaidExpireEvents.emitSignal()
				}
			}
			card?.isExpiringSoon(true) == true -> {
				if (localStore.userDismissedIsAboutToExpireCard.first().not()) {
					expiringResult = ExpiringResult.FIRST_HALF_MONTH
					prepaidExpireEvents.emitSignal()
				}
			}
		}
	}

	/**
	 * An expired card returns early and leaves the banner state as it was, as do matched branches
	 * whose stored flag is already set.
	 */
	suspend fun maybeShowIsAboutToExpireCardUiPostpaid() {
		if (isPostpaidByCard().not()) return
		var card = getFirstCard()
		card?.isCardExpired().let {
			if (it == true) {
				return
			}
		}
		when {
			// Checked before the stored flags. For example, a card that expires in three days sets
			// ONE_WEEK and turns the banner on even after a dismissal.
			card?.isCardExpiredBefore(clock.currentTime().toZoned(Zone.DEFAULT).plus(1, DateTimeUnit.WEEK)) == true -> {
				expiringResult = ExpiringResult.ONE_WEEK
				_aboutToExpireState.value = true
			}
			card?.isExpiringSoon(false) == true -> {
				if (localStore.isAboutToExpireCardUiShowed.first().not()) {
					expiringResult = ExpiringResult.SECOND_HALF_MONTH
					_aboutToExpireState.value = true
				}
			}
			card?.isExpiringSoon(true) == true -> {
				if (localStore.userDismissedIsAboutToExpireCard.first().not()) {
					expiringResult = ExpiringResult.FIRST_HALF_MONTH
					_aboutToExpireState.value = true
				}
			}
			else -> {
				_aboutToExpireState.value = false
			}
		}
	}

	/**
	 * ONE_WEEK and SECOND_HALF_MONTH share the shown flag, and FIRST_HALF_MONTH sets the dismissed
	 * flag; the banner state is left for postpaidExpiringClicked to clear.
	 */
	fun onIsAboutToExpireCardUpdateClicked() {
		launchJob {
			when (expiringResult) {
				ExpiringResult.ONE_WEEK, ExpiringResult.SECOND_HALF_MONTH -> {
					localStore.setAboutToExpireCardUiShown()
				}
				ExpiringResult.FIRST_HALF_MONTH -> {
					localStore.setUserDismissedIsAboutToExpireCard(true)
				}
				null -> {}
			}
		}
	}

	fun onIsAboutToExpireCardDismissClicked() {
		launchJob {
			when (expiringResult) {
				ExpiringResult.ONE_WEEK, ExpiringResult.SECOND_HALF_MONTH -> {
					localStore.setAboutToExpireCardUiShown()
				}
				ExpiringResult.FIRST_HALF_MONTH -> {
					localStore.setUserDismissedIsAboutToExpireCard(true)
				}
				null -> {}
			}
		}
	}

	fun onNoCardDialogCancelClicked() {
		launchJob {
			localStore.setNoCardUiShown(true)
		}
	}

	fun onNoCardDialogUpdateClicked() {
		launchJob {
			localStore.setNoCardUiShown(true)
		}
	}

	fun postpaidExpiringClicked() {
		launchJob {
			_aboutToExpireState.value = false
		}
	}

	/**
	 * Skips everything while either UI-shown flag is true; otherwise one pass can emit more than
	 * one signal.
	 */
	suspend fun maybeShowDialogs() {
		if (expireCardUiShown.value) return
		if (noCardUiShown.value) return
		maybeShowNoCardUi()
		maybeShowExpireCardUi()
		maybeShowIsAboutToExpireCardUiPrepaid()
		maybeShowIsAboutToExpireCardUiPostpaid()
	}

	/**
	 * The argument is the value from the login flow, or false from the card listener, while the
	 * outer check reads the current login state. Once cards are fetched, a card change (false)
	 * skips the fetch, and a login emission of true always fetches.
	 */
	private suspend fun checkShouldShowDialogs(isLoggedIn: Boolean) {
		if (authService.isLoggedIn().first() && isCardFeatureEnabled()) {
			if (cardsFetched && isLoggedIn.not()) {
				// skip fetching from remote
			} else {
				fetchCardsInfoFromRemote()
			}
			maybeShowDialogs()
		}
	}

	private fun planName(): CustomerPlanName? {
		// Without a profile there is no plan, so every plan check below returns false.
		val state = profileLogic.stateFlow.value ?: return null
		// Unknown plan names fall back to Onetime
		return when (state.planName) {
			"Onetime" -> CustomerPlanName.Onetime
			"Postpaid" -> CustomerPlanName.PostpaidByInvoice
			"Postpaid (by card)" -> CustomerPlanName.PostpaidByCard
			"Prepaid" -> CustomerPlanName.Prepaid
			else -> CustomerPlanName.Onetime
		}
	}

	fun isPostpaidByCard(): Boolean = isCardFeatureEnabled() && planName() == CustomerPlanName.PostpaidByCard
	suspend fun isPostpaidByCardUserWithoutCards(): Boolean {
		return isPostpaidByCard() && authService.isLoggedIn().first() && hasCards().not()
	}

	fun isPostpaidByInvoice(): Boolean = planName() == CustomerPlanName.PostpaidByInvoice
	fun isPrepaid(): Boolean = planName() == CustomerPlanName.Prepaid
	/**
	 * A missing profile or balance counts as 0.0. For example, a logged-in prepaid user with no
	 * cards and balance 0.0 gets true, and one with 5.0 gets false.
	 */
	suspend fun isPrepaidNoCardsZeroOrNegativeBalance(): Boolean {
		return isPrepaid() && authService.isLoggedIn().first() && hasCards().not() && !((profileLogic.stateFlow.value?.balance ?: 0.0) > 0.0)
	}

	/**
	 * Unlike maybeShowDialogs, this runs the checks even while a UI-shown flag is true.
	 */
	fun refreshPaymentsDialogs() {
		launchJob {
			maybeShowNoCardUi()
			maybeShowExpireCardUi()
			maybeShowIsAboutToExpireCardUiPrepaid()
			maybeShowIsAboutToExpireCardUiPostpaid()
		}
	}

	/**
	 * Returns silently when logged out, and throws OperationDuringChargeException while any
	 * charging event other than None is ongoing.
	 */
	suspend fun removeCard(id: Int) {
		if (authService.isLoggedIn().first().not()) return
		when (chargingLogic.ongoingEventFlow.value) {
			// Fetched again after: the provider's notice to enter a card again may have gone with the card.
			EventTypes.None -> paymentRepository.removeCard(id).also { fetchCardsInfoFromRemote() }
			else -> throw OperationDuringChargeException()
		}
	}

	/**
	 * Returns null without touching cardsFetched or needsReentry when logged out or when the card
	 * feature is off.
	 */
	suspend fun fetchCardsInfoFromRemote(): PaymentStatusResponse? {
		return if (authService.isLoggedIn().first() && isCardFeatureEnabled()) {
			paymentRepository.getCardsFromApi().also {
				cardsFetched = true
				// A null response or a missing notice sets false, so only an explicit true asks
				// for re-entry.
				needsReentry.value = it?.pspNotification?.showCardChangeNotification == true
			}
		} else {
			null
		}
	}
}
