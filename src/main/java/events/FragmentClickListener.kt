package events

import android.view.View
import androidx.fragment.app.Fragment

/** A screen's back button (kind 1, the one kind that screens use): goes back as the system back does. */
class FragmentClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
