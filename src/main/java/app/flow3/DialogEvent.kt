package app.flow3

/** The event a dialog's signal carries: its flows (SolidLoadingClicks.dismissFlow) emit Unit. */
typealias DialogEvent = Unit
