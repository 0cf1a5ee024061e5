package app.account.ui

/**
 * Held by the registration country filter and built once by Koin (SingleDefinitions 15); the
 * filter calls none of its members.
 */
class LocationStore
