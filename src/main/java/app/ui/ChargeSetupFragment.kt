/*
 * Fragment screen that inflates a layout with an included view and a text view, and gives each one
 * a HomeSetupNavClickListener. The included view gets argument 0 and the text gets 1.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ActivityBinder
import app.databinding.TextWithIncludeBinding
import fi.melranex.features.ixretra.HomeSetupNavClickListener
import ui.layout.LayoutFragment

open class ChargeSetupFragment : LayoutFragment(0) {
  @JvmField
  val pagerViewModel: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) {
    ViewModelFactory(this@ChargeSetupFragment, 4).invoke()
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Not attached to container here (false), because the fragment framework attaches the returned
    // root itself.
    val binding = ActivityBinder.inflate(inflater, 2131558597, container, false) as TextWithIncludeBinding

    val includedClickListener = HomeSetupNavClickListener(this, 0)
    binding.included.setClickListener(includedClickListener)

    val clickListener = HomeSetupNavClickListener(this, 1)
    binding.text.setOnClickListener(clickListener)

    return binding.getRoot()
  }
}
