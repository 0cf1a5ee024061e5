package app.navigation

import Y.n_2
import androidx.lifecycle.ViewModel
import app.databinding.ContainerFragmentBaseBinding
import app.ui3.BasePresenterFragment
import app.ui3.ViewModelInitializer
import fi.melranex.refactor.navigation.CommonNavHostFragment
import kotlin.reflect.KClass
import r0.w_2

abstract class BaseViewModelNavFragment(
    val destinationId: Int,
    val viewModelClass: KClass<*>
) : BasePresenterFragment(app.R.layout.fragment_base_container_binding) {

    override fun onPresenterReady(binding: n_2) {
        (binding as ContainerFragmentBaseBinding).run {
            // Creates the view model right away, before the graph is set.
            val viewModel = lazy(
                LazyThreadSafetyMode.NONE,
                ViewModelInitializer(0, this@BaseViewModelNavFragment, viewModelClass, null)
            ).value as ViewModel
            // getFragment casts without checking, so the container must hold a
            // CommonNavHostFragment.
            val containerFragment = container.getFragment<CommonNavHostFragment>()
            navigateToDestination(containerFragment.q())
        }
    }

    /**
     * Passes this fragment's arguments unchanged, possibly null, with destinationId; override to
     * choose another target or arguments.
     */
    open fun navigateToDestination(navController: w_2) {
        navController.A(
            navController.l().b(destinationId),
            arguments
        )
    }
}
