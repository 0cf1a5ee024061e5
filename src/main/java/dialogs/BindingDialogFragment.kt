package dialogs

import app.ui3.ControlledFragment

/** A dialog that inflates its layout as a data binding and hands the binding to [onBindingCreated]. */
abstract class BindingDialogFragment(layoutId: Int) : ControlledFragment<Y.n_2>(layoutId)
