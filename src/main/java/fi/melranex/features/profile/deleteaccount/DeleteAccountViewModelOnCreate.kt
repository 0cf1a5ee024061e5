/*
 * Clears the confirmation text and sets the processing flag back to false.
 */
package fi.melranex.features.profile.deleteaccount

import kotlinx.coroutines.flow.j

internal fun DeleteAccountViewModel.onCreateReset(value: String) {
    confirmation.j("")
    isProcessing.j(false)
}
