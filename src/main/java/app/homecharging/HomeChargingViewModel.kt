package app.homecharging

import app.coroutines.BaseViewModel

/** The home-charging screen's view model; the screen reads none of its members. */
class HomeChargingViewModel : BaseViewModel()
