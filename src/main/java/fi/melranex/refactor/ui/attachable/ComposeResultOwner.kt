package fi.melranex.refactor.ui.attachable

/** The activity's location-permission prompt, as the map screen names it. */
typealias ComposeResultOwner = LocationPermissionViewModel
