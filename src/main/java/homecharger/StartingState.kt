package homecharger

import app.charging.display.BaseDisplayable

/** The home charger while this app's start command for it is on its way. */
object StartingState : BaseDisplayable()
