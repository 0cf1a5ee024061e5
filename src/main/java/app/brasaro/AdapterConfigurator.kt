/*
 * Kind 0 applies the default navigation animations to the given l_2; any other kind registers the
 * RFID placeholder binder on a BinderAdapter and submits four placeholder cells numbered 1 to 4.
 * Both return Unit.
 */
package app.brasaro

import adapters.BinderAdapter
import adapters.EmptyBindAction
import androidx.navigation.l_2
import app.navigation.NavAnimations
import fi.melranex.features.profile.brasaro.RfidPlaceholderCell

class AdapterConfigurator(val kind: Int) : Function1<Any, Any?> {



    override fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                NavAnimations.applyDefaultAnimations(input as l_2)
                return Unit
            }

            else -> {
                input as BinderAdapter
                input.addBinder(2131558642, RfidPlaceholderCell::class.java, EmptyBindAction.instance)
                input.submitCells((1..4).map { RfidPlaceholderCell(it) })
                return Unit
            }
        }
    }

}
