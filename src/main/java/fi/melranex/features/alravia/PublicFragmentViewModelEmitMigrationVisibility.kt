/*
 * Writes the result of shouldDisplayMigrationToPostpaidBanner into the given flow; collectors see
 * it only when the value changes.
 */
package fi.melranex.features.alravia

import kotlinx.coroutines.flow.MutableStateFlow

suspend inline fun PublicFragmentViewModel.emitMigrationVisibility(flow: MutableStateFlow<Boolean?>) {
    flow.value = shouldDisplayMigrationToPostpaidBanner()
}
