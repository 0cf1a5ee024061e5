/*
 * Handles a swipe refresh by reloading the cards, suspending until loadCards returns.
 */
package fi.melranex.features.profile.brasaro

suspend fun BrasaRoListViewModel.swipeRefresh() {
    cardsLogic.loadCards()
}
