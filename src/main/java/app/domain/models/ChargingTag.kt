package app.domain.models

/**
 * A charging tag of the account: its tag id, the title the user gave it, and its kind
 * ("rfid" or "plug_and_charge").
 */
data class ChargingTag(val id: String, val title: String, val kind: String)
