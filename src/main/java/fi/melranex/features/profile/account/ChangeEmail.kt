/*
 * Runs the email change from the edit-email screen: it marks the work in progress, shows the
 * loading screen and sends the new address with the password. On success it updates the account
 * edit form, shows a completion dialog, logs success and closes the screen. On failure it picks
 * the step to return to from the failure type, showing an error with a help button unless the
 * password was wrong. The in-progress flag is cleared on both paths.
 */
package fi.melranex.features.profile.account

import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateEmail
import fi.melranex.ui.common.errorWithHelpButtonDefaults
import app.constant.AnalyticsEvents
import tracking.trackEvent
import tracking.trackEventWithParams
import util.MapFactory
import app.account.ui.EditEmailViewModel

internal suspend fun EditEmailViewModel.changeEmail() {
    analytics.trackEvent(AnalyticsEvents.updateEmailStarted)
    // Clears any earlier wrong-password mark so a retry starts with no error shown.
    passwordError.value = false
    inProgress.value = true
    screen.value = EditEmailScreens.Loading
    try {
        val email = emailFlow.value
        val password = passwordFlow.value
        // Throws on failure, so every step below it runs only after the update succeeded.
        requestUpdateEmail.updateEmail(email = email, password = password)
        // Her edit form, which holds her saved values, now holds the new address as saved.
        accountViewModel.fieldsByInfo.getValue(EditAccountViewModel.UserInfo.EMAIL).let { it.email = email; it.textFlow.value = email }
        val title = brandResources.getString(2132017415)
        val message = brandResources.getHtml("<b>" + email + "</b>")
        dialogs.completeWithAnimation(title, message, true)
        analytics.trackEventWithParams(AnalyticsEvents.updateEmailResponse, MapFactory.mapOf(Pair("message", "Success")))
        analytics.trackEvent(AnalyticsEvents.updateEmailCompleted)
        navigationViewModel.closeCurrentNow()
    } catch (e: Throwable) {
        // Closes any open dialog and waits for it before an error screen is opened.
        dialogs.closeAndJoin()
        // True only for a wrong password; any other failure clears the mark.
        passwordError.value = e is RequestUpdateEmail.Failure.InvalidPass
        // A wrong password stays on the password step without an error dialog
        val nextScreen = if (e is RequestUpdateEmail.Failure.InvalidPass) {
            EditEmailScreens.Password
        } else if (e is RequestUpdateEmail.Failure.InvalidEmail) {
            val errorMessage = brandResources.getString(2132017644)
            navigationViewModel.navigateWithoutArgs(
                errorWithHelpButtonDefaults(brandResources.getString(2132017833), errorMessage, support = helpAction)
            )
            EditEmailScreens.NewEmail
        } else {
            navigationViewModel.navigateWithoutArgs(
                errorWithHelpButtonDefaults(brandResources.getString(2132017644), support = helpAction)
            )
            EditEmailScreens.Password
        }
        screen.value = nextScreen
        analytics.trackEventWithParams(AnalyticsEvents.updateEmailResponse, MapFactory.mapOf(Pair("message", "Error")))
    } finally {
        // Runs on success and failure alike, so the flag does not stay set.
        inProgress.value = false
    }
}
