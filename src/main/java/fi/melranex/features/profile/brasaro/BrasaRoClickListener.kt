package fi.melranex.features.profile.brasaro

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.databinding.BrasaRoBinding as ChargingTagsItemBinding
import app.taginput.TagInput
import fi.melranex.R
import app.ui.helpers.KeyboardUtils

// Click handler shared by the charging tag screens, [id] selects the action
internal class BrasaRoClickListener(private val adapter: Any, private val id: Int) :
    View.OnClickListener {
    /**
     * Ids 0 to 2 need adapter to be BrasaRoAddFragment, any other id ChargingTagsItemBinding;
     * a mismatch throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                with(adapter as BrasaRoAddFragment) {
                    viewModel.close()
                }
            }
            1 -> {
                with(adapter as BrasaRoAddFragment) {
                    val navController = findNavController()
                    // Price shown on the add screen
                    val rfidInitialPrice = (viewModel.inputFlow.value as TagInput).price
                    val bundle = Bundle()
                    // An empty price field passes an empty string.
                    bundle.putString("chargerTagPrice", rfidInitialPrice)
                    navController.navigate(R.id.toBrasaRoAddInfo, bundle, null, null)
                }
            }
            2 -> {
                with(adapter as BrasaRoAddFragment) {
                    val navController = findNavController()
                    val bundle = Bundle()
                    // The fail screen gets an empty bundle.
                    navController.navigate(R.id.toBrasaRoAddFail, bundle, null, null)
                }
            }
            else -> {
                /* Hide keyboard */
                with(adapter as ChargingTagsItemBinding) {
                    // Focus moves to the root layout before the keyboard is hidden, taking it off
                    // any input field.
                    rootLayout.requestFocus()
                    KeyboardUtils.hideKeyboard(rootLayout, null)
                }
            }
        }
    }
}
