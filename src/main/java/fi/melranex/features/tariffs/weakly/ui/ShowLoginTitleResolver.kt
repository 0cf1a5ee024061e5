/*
 * True only for the Registered category when the user is not logged in.
 */
package fi.melranex.features.tariffs.weakly.ui

class ShowLoginTitleResolver {

    operator fun invoke(category: PriceCategory, loggedIn: Boolean): Boolean =
        category == PriceCategory.Registered && !loggedIn
}
