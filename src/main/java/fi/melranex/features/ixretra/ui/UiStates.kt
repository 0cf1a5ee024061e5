package fi.melranex.features.ixretra.ui

import app.charging.display.ChargeEndedState
import app.charging.display.ChargingState

/** What the home tab shows: the sign-in prompt, the add-charger prompt or the charger. */
enum class UiStates { NotLoggedIn, NoHomeCharger, HomeChargerAvailable }

/** The home tab's charging and charge-ended states under the names the view model checks. */
typealias HomeChargingState = ChargingState

typealias ChargedState = ChargeEndedState
