package ui.layout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import app.ui.AttachableHolder as AuthenticationLoginViewModel
import app.listeners2.ToolbarController
import app.ui.helpers.EventBus
import analytics.AnalyticsTrackerWrapper
import fi.melranex.refactor.base.BaseFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import fi.melranex.ui.base.layoutfeature.LayoutFeatureListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Base class for fragments which support bottom navigation switching. Use
 * [.markReady] to mark the fragment as ready while it is added.
 */
abstract class LayoutFragment(@param:LayoutRes private val layoutResId: Int) : BaseFragment() {

  /**
   * Creates a LayoutFragment which doesn't use [LayoutFeature] to construct the view hierarchy. The
   * view hierarchy can still be created by overriding [.createEmptyView]
   */
  constructor() : this(NO_LAYOUT)

  /**
   * Use [LayoutFeature] to construct the view hierarchy. If [.layoutResId] is [.NO_LAYOUT]
   * then return of [.createEmptyView] is used to construct the view hierarchy
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
      when (layoutResId) {
        // A zero id skips LayoutFeature entirely, so the view comes only from createEmptyView and
        // may be null.
        NO_LAYOUT -> createEmptyView(inflater, container)
        else -> {
          // Looked up only on this branch, so fragments without a layout never touch the
          // activity-scoped view model.
          val navigationViewModel: NavigationViewModel by activityViewModel()
          layoutFeature.createView(
              navigationViewModel, sharingHelper, layoutFeatureListener, navigator, inflater, container, layoutResId
          ) {
            onCreateViewLayoutFeature(inflater, container)
          }
        }
      }

    override fun onDestroyView() {
        // createView is never called for NO_LAYOUT, so there is nothing to release. Release runs
        // before super tears the view down.
        if (layoutResId != NO_LAYOUT) {
            layoutFeature.release(layoutResId)
        }
        super.onDestroyView()
    }

  /**
   * Optional method to create the view hierarchy when using the override [.onCreateView] without
   * invoking [LayoutFeature.createView]
   *
   * @return view hierarchy or `null`
   */
  open fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View? = null

  /** The screen's own content, which [LayoutFeature.createView] puts under its toolbar. */
  open fun onCreateViewLayoutFeature(inflater: LayoutInflater, container: ViewGroup?): View? =
      createEmptyView(inflater, container)

  fun toolbar(): ToolbarController = navigator

  @CallSuper
  override fun onStart() {
    super.onStart()
    // Resolves the injected analytics tracker.
    settings
    // Registered in onStart and removed in onStop, so events reach the fragment only while it is
    // started. Subclasses must call super to keep this pairing.
    eventBus.register(this)
  }

  @CallSuper
  override fun onStop() {
    super.onStop()
    eventBus.unregister(this)
  }

  @CallSuper
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Does nothing when there is no listener or binding yet.
    layoutFeature.listener?.let {
      it.binding?.navigationView?.setOnNavigationItemSelectedListener(it)
    }
  }

  fun markReady() {
    // Ignored when the fragment is not added, so a detached fragment cannot mark the bus ready.
    if (isAdded) {
      eventBus.ready = true
    }
  }

  companion object {
    /**
     * Android resource ids are never zero, so zero can mark the no-layout case.
     */
    const val NO_LAYOUT = 0
  }

  val settings: AnalyticsTrackerWrapper by inject()
  val layoutFeature: LayoutFeature by inject()
  val navigator: ToolbarController by inject()
  /** [navigator] under the name the profile tab hides its toolbar's views by. */
  val viewFeature: ToolbarController get() = navigator
  val toolbar: ToolbarController get() = navigator
  private val eventBus: EventBus by inject()
  private val sharingHelper: AuthenticationLoginViewModel by activityViewModel()
  private val layoutFeatureListener: LayoutFeatureListener by inject()
}
