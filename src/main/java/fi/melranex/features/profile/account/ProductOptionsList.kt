package fi.melranex.features.profile.account

/**
 * The texts of the product options offered to the account, in display order.
 */
typealias ProductOptionsList = List<CharSequence>
