package fi.melranex.sharedlogic.feature.account.domain

import repository.AccountRepository

/** The signed-in user's profile as the screens follow and refresh it. */
class RetrieveUser(val repository: AccountRepository) {
    fun observeUser() = repository.store

    /** [observeUser] under the names other callers use. */
    fun observe() = observeUser()

    fun execute() = observeUser()

    suspend fun refresh() = repository.refreshUser()

    /** The product names of GET /me/products/info, in display order. */
    suspend fun loadProducts() = repository.refreshProductsInfo().products
}
