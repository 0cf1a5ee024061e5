/*
 * Routes focus changes to one of four handlers by kind code, casting target to the type that kind
 * expects. Kinds 0 and 2 react to both gaining and losing focus. Kind 1 does extra work on loss,
 * and the last handler acts only on loss.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import app.databinding.BaseProfileBinding
import app.transition.TransitionUtils
import app.ui.helpers.setVisibleOrGone
import fi.melranex.refactor.ui.widget.view.PhoneNumberView

/**
 * Dispatches View.OnFocusChangeListener callbacks by kind:
 *  0 — AddCardViewModel focus handler
 *  1 — ListenerCallback focus handler
 *  2 — BaseProfileBinding focus handler
 *  other — PhoneNumberView focus handler
 */
class FocusChangeDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val vm = target as AddCardViewModel
                // Recomputes and applies state on any focus change, gained or lost alike.
                vm.applyState(vm.computeState())
            }
            1 -> {
                val callback = target as ListenerCallback
                callback.focused = hasFocus
                callback.refreshState()
                // This runs after refreshState has already seen focused set to false.
                if (!hasFocus) {
                    callback.setActive(false)
                    callback.needsRefresh = false
                }
            }
            2 -> {
                val binding = target as BaseProfileBinding
                TransitionUtils.beginDelayedTransition(binding.nameDetail.parent as ViewGroup, null)
                val nameDetail = binding.nameDetail
                // nameDetail is passed hasFocus, so setVisibleOrGone gets true only while the
                // field has focus.
                nameDetail.setVisibleOrGone(hasFocus)
            }
            else -> {
                val phoneView = target as PhoneNumberView
                if (!hasFocus) {
                    // The flag is only set here, never cleared when focus returns.
                    phoneView.lostFocus = true
                }
            }
        }
    }
}
