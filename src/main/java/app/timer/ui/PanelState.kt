package app.timer.ui

/** A mode of the reservation timer's panel: [CollapsedState] or [ExpandedState]. */
interface PanelState
