/*
 * Once the presenter's binding is ready, the fragment casts it to the option-layout binding. It
 * then wires each option to ButtonClickListener2, with argument 0 for the second option and 1 for
 * the first.
 */
package app.ui

import Y.n_2 as BindingUtil
import app.ui3.BasePresenterFragment
import app.databinding.BaseOptionBinding

class CurrentLimitFragment : BasePresenterFragment<BindingUtil>(2131558593) {
  public override fun onPresenterReady(binding: BindingUtil) {
    val optionBinding = binding as BaseOptionBinding
    optionBinding.secondOption.setClickListener(ButtonClickListener2(this, 0))
    optionBinding.firstOption.setClickListener(ButtonClickListener2(this, 1))
  }

  companion object {
    /** Read by the option clicks; it carries no value. */
    const val placeholder = 0
  }
}
