package app.viewmodel

/** The state that AuthViewModel's state flow starts at. */
enum class InitialState { INITIAL }
