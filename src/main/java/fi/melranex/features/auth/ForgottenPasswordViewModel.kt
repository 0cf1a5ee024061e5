/*
 * Sends a password-reset request and reports the result. sendEmail first shows a loading dialog.
 * It takes the stored user's email when signed in, or the typed email otherwise, and checks it. It
 * then calls one of two reset endpoints, chosen by a resource flag. Results go out as events on
 * events3 and as dialogs. completionState and emailTextState are derived from ShowCompletion
 * events on that same stream. Except on cancellation, each exit path ends the loading state
 * through dialogFactory.
 */
package fi.melranex.features.auth

import fi.melranex.R
import androidx.lifecycle.viewModelScope
import app.coroutines.BaseViewModel
import dialog.DialogFactory
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import fi.melranex.ui.common.errorWithHelpButtonDefaults
import app.ui.helpers.BrandResources
import forgotten.ForgottenPasswordEvent
import forgotten.AlreadySent
import forgotten.EmailValidated
import forgotten.InvalidEmail
import forgotten.NoEmailFound
import forgotten.SendFailed
import forgotten.ShowCompletion
import app.ui.helpers.InputChecks
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.auth.models.PasswordResetRequestBody
import store.ChargeSessionStore
import store.ChargeStationStore

internal class ForgottenPasswordViewModel(
    val resources: BrandResources,
    isLoggedIn: IsLoggedInUseCase,
    private val accountRepository: RetrieveUser,
    private val sessionManager: ChargeStationStore,
    private val navigator: ChargeSessionStore,
    private val attachableDialogs: NavigationViewModel,
    private val supportHelper: SupportViewModel,
    private val dialogFactory: SolidLoadingClicks,
) : BaseViewModel() {

    /**
     * There is no replay, so an event emitted while nothing collects is dropped. The buffer of one
     * lets an emit return without waiting for a slow collector.
     */
    val events3 = MutableSharedFlow<ForgottenPasswordEvent>(extraBufferCapacity = 1)

    /** True while signed in: the stored user's email is used and the input is disabled. */
    @JvmField
    val loadingState: StateFlow<Boolean> = isLoggedIn.isLoggedIn().asState(false, scopeDefault, startedDefault)

    /** The typed email; the screen's input writes it as inputState. */
    @JvmField
    val messageState = MutableStateFlow<String?>(null)

    /**
     * inputState is the same MutableStateFlow object as messageState, so a write through either
     * name is seen through both.
     */
    @JvmField
    val inputState = messageState

    /** The text of the last completion, empty until the link was sent. */
    @JvmField
    val completionState: StateFlow<String> =
        events3.filterIsInstance<ShowCompletion>().map { it.body }.asState("", scopeDefault, startedDefault)

    /** True once the link was sent: the form then folds away. */
    @JvmField
    val emailTextState: StateFlow<Boolean> = completionState.map { it.isNotEmpty() }.asState(false, scopeDefault, startedDefault)

    /**
     * The same text is used for the success completion and for the failure dialog.
     */
    private fun getCompletionText(): String = resources.getString(R.string.password_reset_screen_toast)

    /** The same confirmation as a sent link, so that a failure tells nothing of which emails are known. */
    private suspend fun showEmailSentDialog() = attachableDialogs.navigateWithoutArgs(
        commonDialog("EmailSent", title = resources.getString(R.string.au_mes_title_emailSent), message = getCompletionText(), positiveRes = R.string.ok)
    )

    fun sendEmail() {
        viewModelScope.launch {
            val dialog = DialogFactory.loadingDialog(this@ForgottenPasswordViewModel)
            // The loading dialog is shown before any check, so every early return below must close
            // it.
            attachableDialogs.navigateWithoutArgs(dialog)

            val email: String?

            if (loadingState.value) {
                // first() reads the current user once. A null user gives a null email, which is
                // handled like a blank one.
                email = accountRepository.observeUser().first()?.email
                if (email.isNullOrBlank()) {
                    attachableDialogs.navigateWithoutArgs(
                        errorWithHelpButtonDefaults(
                            title = resources.getString(R.string.generic_error_title),
                            text = resources.getString(R.string.generic_error_subtitle),
                            support = supportHelper,
                        )
                    )
                    // The error dialog is queued before the event and before the loading dialog is
                    // closed.
                    events3.emit(NoEmailFound)
                    dialogFactory.closeAndJoin()
                    return@launch
                }
            } else {
                email = messageState.value
                if (!InputChecks.isValidEmail(email)) {
                    events3.emit(InvalidEmail)
                    dialogFactory.closeAndJoin()
                    return@launch
                }
            }

            // This is emitted before the request, so listeners see it even when the request later
            // fails.
            events3.emit(EmailValidated)

            // The tag is cut to its first two characters, for example "en-US" becomes "en", while
            // "fi" stays unchanged.
            var language = Locale.getDefault().toLanguageTag()
            if (language.length > 2) {
                language = language.substring(0, 2)
            }

            try {
                // Both endpoints receive the same request body; only the store whose api is called
                // differs.
                if (resources.getBoolean(R.bool.useV4)) {
                    // In the signed-in branch, a null or blank email has already returned above.
                    navigator.api.newPasswordReset(PasswordResetRequestBody(email!!, language))
                } else {
                    sessionManager.api.passwordReset(PasswordResetRequestBody(email!!, language))
                }

                val body = getCompletionText()
                // This event makes completionState non-empty, which turns emailTextState true so
                // the form folds away.
                events3.emit(ShowCompletion(body))

                dialogFactory.completeWithAnimation(
                    title = resources.getString(R.string.au_mes_title_emailSent),
                    subtitle = body,
                    true,
                )
            } catch (error: HandledHttpException) {
                // The loading dialog is closed before any follow-up dialog is opened.
                dialogFactory.closeAndJoin()
                when (error.errorCode) {
                    // the reset link has already been sent
                    700 -> {
                        events3.emit(AlreadySent)
                        attachableDialogs.navigateWithoutArgs(
                            commonDialog(
                                this@ForgottenPasswordViewModel,
                                "LinkAlreadySent",
                                positiveId = R.string.au_btn_haveReceivedEmail,
                                neutralId = R.string.au_btn_resend
                            )
                        )
                    }

                    else -> {
                        // Any other error code is reported as a failure but shows the same
                        // confirmation as a sent link.
                        events3.emit(SendFailed())
                        showEmailSentDialog()
                    }
                }
            } catch (error: Exception) {
                // Cancellation is also an Exception, so it is rethrown here instead of being
                // reported as a failed send.
                if (error is CancellationException) throw error
                dialogFactory.closeAndJoin()
                events3.emit(SendFailed(error))
                showEmailSentDialog()
            }
        }
    }
}
