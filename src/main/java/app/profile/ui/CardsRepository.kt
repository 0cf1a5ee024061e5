package app.profile.ui

/**
 * State of the profile screen: the default item while loading, then a success or a failure.
 */
abstract class CardsRepository
