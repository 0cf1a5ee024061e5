/*
 * Serves as one click listener for several screens. The action index given to the constructor
 * picks a branch in onClick, and that branch casts target and extra to the types it expects before
 * acting on them. A wrong pairing of action, target and extra is only caught on click, as a
 * ClassCastException. An action value with no matching branch does nothing.
 */
package clicklistener

import android.view.View

import app.databinding.BaseProfileBinding
import app.databinding.BaseProfileEditBinding
import app.databinding.BooleanStatusBinding
import app.databinding.BrasaRoBinding
import app.databinding.IxreTraBinding
import app.databinding.SettingsRowBinding3

import app.ralnonor.StoreUpdate

import fi.melranex.features.ixretra.ui.PrivateFragment
import fi.melranex.features.profile.brasaro.BrasaRoItemFragment
import fi.melranex.features.profile.fragment.HomeEditChargerFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.refactor.registration.addvoucher.RegistrationAddVoucherFragment

import kotlinx.coroutines.flow.MutableStateFlow

import payment.voucher.SubmitVoucher

// Shared click listener; the action index selects which click handler runs on target and extra.
class ClickDispatcher(
    val action: Int,
    val target: Any,
    val extra: Any)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The listener passed as extra runs first with the same view, and only then is
                // a(1) called on target.
                val bar = target as P4.m_2
                (extra as View.OnClickListener).onClick(v)
                bar.a(1)
            }
            1 -> {
                val binding = target as IxreTraBinding
                val fragment = extra as PrivateFragment
                // The action row is hidden and the loading indicator shown before submit is
                // called, so the actions are out of view from that point on.
                binding.actionsLayout.visibility = View.GONE
                binding.statusLoading.visibility = View.VISIBLE
                fragment.viewModel.submit()
            }
            // Cases 2, 3 and 5 hand off to static onViewCreated helpers, but the argument order
            // differs between them: case 2 passes the fragment first, while cases 3 and 5 pass the
            // binding first.
            2 -> {(BrasaRoItemFragment.onViewCreated(target as BrasaRoItemFragment, extra as BrasaRoBinding))}
            3 -> {(HomeEditChargerFragment.onViewCreated(target as BaseProfileBinding, extra as HomeEditChargerFragment))}
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val flow = target as MutableStateFlow<Boolean>
                val binding = extra as SettingsRowBinding3
                // The switch itself is not changed here; the flow gets the opposite of what the
                // switch shows now, so a checked switch puts false into the flow.
                flow.value = !binding.toggleSwitch.isChecked
            }
            5 -> {ProfileFragment.onViewCreated(target as BooleanStatusBinding, extra as ProfileFragment )}
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as StoreUpdate<String>).update(extra as String)
            }
            7 -> {
                val fragment = target as RegistrationAddVoucherFragment
                val binding = extra as BaseProfileEditBinding
                // The voucher code is read from the input field at click time, not when the
                // listener is created.
                fragment.viewModel.handleUiEvent(SubmitVoucher(binding.voucherCodeInput.editText.text.toString()))
            }
        }
    }
}
