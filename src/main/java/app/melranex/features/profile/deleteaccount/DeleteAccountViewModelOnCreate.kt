package fi.melranex.features.profile.deleteaccount

/**
 * Clears the confirmation text and the processing flag.
 */
private fun DeleteAccountViewModel.onCreateReset(value: String) {
    confirmation.j("")
    isProcessing.j(false)
}
