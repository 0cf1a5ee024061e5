/*
 * Launches a job that closes the current screen immediately through attachableViewModel.
 */
package fi.melranex.features.profile.brasaro

import app.brasaro.BrasaRoAddState

internal fun BrasaRoAddState.close() = launchJob {
    attachableViewModel.closeCurrentNow()
}
