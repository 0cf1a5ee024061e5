/*
 * Replaces the title state; setting an equal value does not notify StateFlow collectors again.
 */
package fi.melranex.ui.common.dialog

suspend fun SolidLoadingViewModel.emitTitle(title: String) {
    titleFlow.value = title
}
