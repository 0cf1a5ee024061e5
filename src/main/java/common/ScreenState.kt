package common

/** A screen's state; the registration host starts Idle. */
enum class ScreenState { Idle }
