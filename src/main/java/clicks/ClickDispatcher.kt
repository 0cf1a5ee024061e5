package clicks

import android.view.View
import fi.melranex.features.tariffs.weakly.view.WeaklyTariffsPricingView

/** The click on the tariffs pricing view's action cell: hands it on to the view's login callback. */
class ClickDispatcher(val target: WeaklyTariffsPricingView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        target.getOnLoginClicked()?.invoke()
    }
}
