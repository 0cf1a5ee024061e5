/*
 * A fragment base that, for a nonzero layoutId, hands view creation to an injected LayoutFeature,
 * which builds a navigation layout around the presenter's binding view. It passes the same
 * layoutId to detach when the view is destroyed. While started, the fragment is registered on the
 * event bus. Once the view exists, the bottom navigation gets the feature's listener.
 */
package app.ui3

import Y.n_2
import analytics.AnalyticsTrackerWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.helpers.EventBus
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import fi.melranex.ui.base.layoutfeature.NavigationItemListener
import app.ui.AttachableHolder
import app.listeners2.ToolbarController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseBindingFeatureFragment<B : n_2>(
    presenterLayout: Int,
    private val layoutId: Int,
) : BasePresenterFragment<B>(layoutId = presenterLayout) {

    private val tracker: AnalyticsTrackerWrapper by inject()
    protected val layoutFeature: LayoutFeature by inject()
    val navigation: ToolbarController by inject()
    /** The toolbar under the names the tab screens read. */
    val toolBarController: ToolbarController get() = navigation
    val statusToolBarController: ToolbarController get() = navigation
    private val navigationHelper: AttachableHolder by viewModel()
    protected val navigationListener: Lazy<NavigationItemListener> = inject()
    protected val eventBus: EventBus by inject()

    /**
     * With a nonzero layoutId, the parent view is produced only through superViewCreator, so
     * LayoutFeature controls when and where it is built. A layoutId of 0 returns the parent view
     * directly.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (layoutId != 0) {
            // A local delegate, so the navigation view model is looked up each time a view is
            // created.
            val navigationViewModel: NavigationViewModel by viewModel()
            layoutFeature.create(
                vm = navigationViewModel,
                attachable = navigationHelper,
                listener = navigationListener.value,
                controller = navigation,
                inflater = inflater,
                container = container,
                layoutId = layoutId,
                superViewCreator = { super.onCreateView(inflater, container, savedInstanceState) }
            )
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onDestroyView() {
        if (layoutId != 0) {
            // Runs before super.onDestroyView, while the presenter's binding is still set.
            layoutFeature.detach(layoutId)
        }
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Resolves the injected tracker.
        tracker
        // Paired with unregister in onStop, so events arrive only between onStart and onStop. Both
        // overrides call super first.
        eventBus.register(this)
    }

    final override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When listener is null, no item-selected listener is set on the navigation view.
        layoutFeature.listener?.apply {
            bottomNavBinding?.navigationView?.setOnNavigationItemSelectedListener(this)
        }
    }
}
