/*
 * Asks the token repository to refresh its token.
 */
package fi.melranex.ui.main

suspend fun MainActivityViewModel.refreshFirebaseToken() {
  tokenRepository.refresh()
}
