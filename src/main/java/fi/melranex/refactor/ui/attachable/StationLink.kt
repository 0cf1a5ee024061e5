package fi.melranex.refactor.ui.attachable

/** A station deep link (melranex://station/{id}?provider=...). */
data class StationLink(val id: Int, val provider: String)
