/*
 * The delete button is enabled only with a non-empty password, nothing loading or processing, and
 * an empty error message.
 */
package fi.melranex.features.profile.deleteaccount

internal fun deleteButtonEnabled(
    password: String,
    isLoading: Boolean,
    isProcessing: Boolean,
    errorMessage: String,
): Boolean = password.isNotEmpty() && !isLoading && !isProcessing && errorMessage.isEmpty()
