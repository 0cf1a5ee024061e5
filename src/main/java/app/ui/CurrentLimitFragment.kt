package app.ui

import Bindings.BindingUtil
import app.ui3.BasePresenterFragment
import app.databinding.BaseOptionBinding

class CurrentLimitFragment : BasePresenterFragment<BindingUtil>(2131558593) {
  public override fun onPresenterReady(binding: BindingUtil?) {
    val optionBinding = binding as BaseOptionBinding
    // Listener kind 1 goes on the first option and kind 0 on the second; keep them paired.
    optionBinding.secondOption.setClickListener(OptionClickListener(this, 0))
    optionBinding.firstOption.setClickListener(OptionClickListener(this, 1))
  }
}
