package binding

/** The inflated binding that BasePresenterFragment hands to onPresenterReady, under the name LauncherFragment gives it. */
typealias HomeSetupViewModel = Y.n_2
