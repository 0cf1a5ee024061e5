/*
 * Shows the admin screen. It binds AdminViewModel into the layout, lists the view model's cells in
 * a recycler and sends taps on them back to the view model. When the view model's progress signal
 * fires, the host activity is finished and replaced by a fresh MainActivity. The view model comes
 * from Koin's viewModel() delegate, so it is created when onPresenterReady first reads it.
 */
package fi.melranex.features.admin

import adapters.BinderAdapter
import adapters.EmptyBindAction
import android.content.Intent
import com.bumptech.glide.e_2
import app.databinding.AdminDetailBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.ui.base.layoutfeature.LayoutFeatureHost
import fi.melranex.ui.main.MainActivity
import app.ui3.BaseBindingFeatureFragment
import app.navigation.NavAnimations
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdminFragment(variant: Int = 2) :
  BaseBindingFeatureFragment<AdminDetailBinding>(R.layout.admin_fragment, variant) {

  override fun onPresenterReady(binding: AdminDetailBinding) = with(binding) {
    (navigationListener.value as LayoutFeatureHost).enable(666)
    adminModel = viewModel

    itemsRecycler.addItemDecoration(e_2.c(this@AdminFragment, R.dimen.default_padding_0_quarter))
    // The list's cells (DispatchingLambda's case 0, which stays out of the build): an admin_cell for each AdminCell.
    itemsRecycler.adapter = BinderAdapter().apply { putWeakValue(146, viewModel); addBinder(R.layout.admin_cell, AdminCell::class.java, EmptyBindAction.instance) }
    // Each touched AdminCell is passed to onCellClicked, which chooses the action from the cell's
    // key.
    NavAnimations.attachTouchHandler(itemsRecycler) { cell: AdminCell -> viewModel.onCellClicked(cell) }
    arrayOf(
      saveButton,
      cancelButton,
      addButton,
      editButton,
      titleText,
      deleteButton,
      fabButton
    ).onEach { it.isPressed = true }

    rootLayout.isEnabled = false
  }

  val viewModel: AdminViewModel by viewModel()

  // Restarts the main activity whenever the view model signals a change
  override fun addObservers(flowsHandler: FlowsHandler): Unit = with(flowsHandler) {
    default({
      // The safe call means the restart happens only while the fragment has an activity; a null
      // activity skips it.
      activity?.apply {
        finish()
        startActivity(Intent(this, MainActivity::class.java))
        // Passing 0 for both animations removes the enter and exit transitions, so the restart
        // shows no animation.
        overridePendingTransition(0, 0)
      }
    }, viewModel.progress)
  }

  companion object {
    @JvmField
    val DEFAULT_ID = 0
  }
}
