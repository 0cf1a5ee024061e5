package app.ui.helpers

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/** [observeViewLifecycle] under the name the add-card screen holds its binding by. */
fun <T> Fragment.bindingDelegate(): ReadWriteProperty<Fragment, T> = observeViewLifecycle()
