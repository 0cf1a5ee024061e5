/*
 * Cancels takesLongerJob only when loading is true; with false it does nothing.
 */
package fi.melranex.ui.common.dialog

suspend fun SolidLoadingViewModel.cancelTakesLongerJob(loading: Boolean) {
    if (loading) {
        takesLongerJob.cancel(null)
    }
}
