/*
 * Decides when the confirm button may be pressed, and wraps that rule as a four-argument suspend
 * function so flows can be combined with it.
 */
package fi.melranex.refactor.profile.changepassword.oldpassword

import kotlin.coroutines.Continuation

internal fun confirmButtonEnabled(
    passwordValue: String,
    isBusy: Boolean,
    errorMessage: String,
    isChecking: Boolean,
): Boolean {
    // A typed password with no error is enabled. The button is disabled again while busy, while an
    // error is shown, or while checking is set.
    return passwordValue.isNotEmpty() && !isBusy && errorMessage.isEmpty() && !isChecking
}

/** [confirmButtonEnabled] as the function that AddOldPasswordViewModel combines its flows with. */
internal class `AddOldPasswordViewModel$confirmButtonEnabled$1`(arity: Int, completion: Continuation<*>?) :
    suspend (String, Boolean, String, Boolean) -> Boolean {
    override suspend fun invoke(password: String, isBusy: Boolean, errorMessage: String, isChecking: Boolean) =
        confirmButtonEnabled(password, isBusy, errorMessage, isChecking)
}
