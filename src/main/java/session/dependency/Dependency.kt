/*
 * Pairs a coroutine Mutex with a CardsRepository subscriber that can be replaced and starts as
 * null.
 */
package session.dependency

import cards.CardsRepository
import kotlinx.coroutines.sync.Mutex

data class Dependency(val mutex: Mutex, var subscriber: CardsRepository? = null)
