/*
 * Suspends while the attachable navigates back to its start destination.
 */
package fi.melranex.features.profile.brasaro

import app.brasaro.BrasaRoViewState

internal suspend fun BrasaRoViewState.close() = attachable.navigateToStart()
