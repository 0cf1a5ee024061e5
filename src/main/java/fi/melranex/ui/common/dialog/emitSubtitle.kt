/*
 * Replaces the subtitle state; setting an equal value does not notify StateFlow collectors again.
 */
package fi.melranex.ui.common.dialog

suspend fun SolidLoadingViewModel.emitSubtitle(subtitle: CharSequence) {
    subtitleFlow.value = subtitle
}
