/*
 * Opens the URL stored under the private-pro-installed help key through attachable.
 */
package fi.melranex.features.ixretra

import app.resourcestring.ResourceStringKeys

internal suspend fun HomeSetupViewModel.openPrivateProInstalledHelp() {
    attachable.openUrlFromKey(ResourceStringKeys.UrlPrivateProInstalledHelp)
}
