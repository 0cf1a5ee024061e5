package fi.melranex.features.profile.logic

import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.sharedlogic.feature.home.charger.domain.RetrieveLastMonthStats
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveOtpPaymentMethods
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first

class AccountInfoLogic(
    private val brasaRoLogic: BrasaRoLogic,
    private val authRepository: IsLoggedInUseCase,
    private val chargerLogic: RetrieveLastMonthStats,
    private val accountRepository: RetrieveUser,
    private val paymentLogic: RetrieveOtpPaymentMethods,
) :
    CoroutineLauncher by (createFlowsHandler().apply { startedDefault = SharingStarted.Eagerly }) {

    /**
     * Holds null until the repository emits a user; kept up to date from the start, so a screen
     * that reads it once finds the user.
     */
    val stateFlow =
        accountRepository.observeUser().asState(null)

    /** [stateFlow] under the name the edit account form reads it by. */
    val user get() = stateFlow

    /** The user under the name the map and station screens read. */
    val profile get() = stateFlow

    /** [stateFlow] under the name the fleet reimbursement form reads. */
    val getUserData get() = stateFlow

    init {
        // Runs on every login-state emission: logged in refreshes the user and tags, logged out
        // refreshes payment methods; charger stats refresh either way.
        authRepository.isLoggedIn().launchDefault { isUserLoggedIn ->
            if (isUserLoggedIn) {
                updateUserAsync()
            } else {
                paymentLogic.refresh()
            }
            chargerLogic.refresh()
        }
    }

    suspend fun updateUserAsync() {
        // Any failure while refreshing is caught and dropped.
        runCatching {
            // Checked again because this is public and may run while logged out, when nothing is
            // refreshed.
            if (authRepository.isLoggedIn().first()) {
                accountRepository.refresh()
                brasaRoLogic.updateRfidTags()
            }
        }
    }
}
