package app.brasaro

import adapters.BinderAdapter
import adapters.EmptyBindAction
import androidx.navigation.l_2
import app.navigation.NavAnimations
import fi.melranex.BR
import fi.melranex.R
import fi.melranex.features.profile.brasaro.BrasaRoListFragment
import fi.melranex.features.profile.brasaro.BrasaRoListViewModel
import fi.melranex.features.profile.model.BrasaRoDisplayable
import r0.N_2
import state.ChargingTagsData

/**
 * kind 0 registers the edit-tag destination, built with kind 1 and the same owner. kind 1 needs a
 * BrasaRoListViewModel owner. Other kinds need a BrasaRoListFragment.
 */
class ListConfigurator(
    val owner: Any,
    val kind: Int,
) : Function1<Any, Any?> {

    override fun invoke(input: Any): Any {
        when (kind) {

            0 -> {
                input as l_2
                NavAnimations.applyDefaultAnimations(input)
                input.b(
                    R.id.brasaRoListFragment,
                    ListConfigurator(owner, 1)
                )
                return Unit
            }

            1 -> {
                input as N_2
                val lastVal =
                    (owner as BrasaRoListViewModel).cardsLogic.cardsState.value
                // a is false only when the latest value is ChargingTagsData. Any other value,
                // including null, gives true.
                input.a = when(lastVal) {
                    is ChargingTagsData -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
                return Unit
            }

            else -> {
                owner as BrasaRoListFragment
                input as BinderAdapter
                input.putWeakValue(BR.itemModel, owner.viewModel)
                input.addBinder(2131558624, BrasaRoDisplayable::class.java, EmptyBindAction.instance)
                return Unit
            }
        }
    }
}
