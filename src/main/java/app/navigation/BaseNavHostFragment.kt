package app.navigation

import A2.b_2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import hierarchy.findParent
import app.ui3.ActivityResultOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import r0.w_2

/**
 * Navigation host fragment that provides its scope, arguments and view model store.
 */
abstract class BaseNavHostFragment : NavHostFragment(), ActivityResultOwner, AndroidScopeComponent {

    val scopeLazy: Lazy<Scope> = b_2.f(this)

    // Koin's fragment scope asks for an AndroidScopeComponent.
    override val scope: Scope get() = scopeLazy.value

    override fun getCreationExtras(): CreationExtras = defaultViewModelCreationExtras

    /**
     * A missing arguments bundle yields a new empty Bundle each call, so writes to it are not
     * kept.
     */
    override fun getArgumentsOrEmpty(): Bundle = arguments ?: Bundle()

    override val parent get() = findParent()

    override val viewModelStore: ViewModelStore
        get() = super.viewModelStore

    override fun getKoinScope(): Scope = scopeLazy.value

    open fun configureNavigation(navController: w_2) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Lets subclasses configure the nav controller before the host view is created.
        configureNavigation(navController)

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
