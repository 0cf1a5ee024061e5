package fi.melranex.features.profile.deleteaccount

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The screen's view model from Koin, kept in the fragment's view model store. */
inline fun <reified T : ViewModel> Fragment.initViewModel(): T = getViewModel()
