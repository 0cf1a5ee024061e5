package databinding

import android.view.View
import android.widget.TextView
import fi.melranex.customview.MelranexAnimationView

/** The views of the scanned-charger screen's progress: the animation that shows it, its label and its hint. */
abstract class ScannedEvseFragmentInitialBinding(
    root: View,
    val progressView: MelranexAnimationView,
    val progressLabel: TextView,
    val progressHint: TextView,
) : Y.n_2(0, root, null)
