/*
 * A bottom sheet that inflates layout 2131558615 and, once bound, gives its image button a click
 * listener built from this sheet and the value 10.
 */
package fi.melranex.features.ixretra.ui

import com.google.android.material.datepicker.k_2
import app.databinding.ImageButtonBinding
import fi.melranex.refactor.base.BaseBottomSheet

class HomeFavoritesInfoBottomSheet :
    BaseBottomSheet<ImageButtonBinding>(2131558615, false) {

    override fun bindLayout(binding: ImageButtonBinding) {
        bindingHolder.get().imageButton.setOnClickListener(
            k_2(this, 10),
        )
    }

}
