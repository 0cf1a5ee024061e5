package app.databinding

import app.ui.helpers.ActionCallback
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel

/** A weekly tariffs pricing cell's login action: it opens the sign-in ([id] names the binding's listener). */
class TariffLoginListener(private val id: Int) : ActionCallback {
    var viewModel: WeaklyTariffsViewModel? = null

    override fun invoke() {
        viewModel?.openLogin()
    }
}
