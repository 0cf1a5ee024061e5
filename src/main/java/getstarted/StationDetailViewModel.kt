package getstarted

/** The get-started screen's view model, under the name its fragment gives it: the class its layout binds as details. */
typealias StationDetailViewModel = app.navigation3.OtpFragmentArgs
