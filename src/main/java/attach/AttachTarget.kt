package attach

/** The screen that an attachable view model attaches to. */
typealias AttachTarget = app.ui3.ActivityResultOwner
