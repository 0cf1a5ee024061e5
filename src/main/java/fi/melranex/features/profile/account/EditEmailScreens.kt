package fi.melranex.features.profile.account

/**
 * The steps of the email change, with the pager page each one shows.
 */
enum class EditEmailScreens(val position: Int) { NewEmail(0), Password(1), Loading(2) }
