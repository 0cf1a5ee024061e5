package app.navigation

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.databinding.ContainerFragmentBaseBinding
import app.ui3.BasePresenterFragment
import app.ui.helpers.getFragment
import app.ui3.ViewModelInitializer
import fi.melranex.refactor.navigation.CommonNavHostFragment
import kotlin.reflect.KClass

abstract class BaseViewModelNavFragment<VM : ViewModel>(
    val navGraphId: Int,
    val viewModelClass: KClass<VM>
) : BasePresenterFragment<ContainerFragmentBaseBinding>(app.R.layout.base_host_fragment) {

    override fun onPresenterReady(binding: ContainerFragmentBaseBinding) {
        (binding as ContainerFragmentBaseBinding).run {
            // Creates the view model right away, before the graph is set.
            val viewModel = lazy(
                LazyThreadSafetyMode.NONE,
                ViewModelInitializer(0, this@BaseViewModelNavFragment, viewModelClass, null)
            ).value as ViewModel
            // getFragment casts without checking, so the container must hold a
            // CommonNavHostFragment.
            val containerFragment = container.getFragment<CommonNavHostFragment>()
            containerFragment.navController.navigateToDestination()
        }
    }

    /**
     * Passes this fragment's arguments unchanged, possibly null, with navGraphId; override to
     * choose another target or arguments.
     */
    open fun NavController.navigateToDestination() {
        setGraph(
            navInflater.inflate(navGraphId),
            arguments
        )
    }
}
