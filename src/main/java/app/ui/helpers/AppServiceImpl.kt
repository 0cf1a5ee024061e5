package app.ui.helpers

import services.AppService

/** The app's [AppService], registered once in the network module. */
class AppServiceImpl : AppService
