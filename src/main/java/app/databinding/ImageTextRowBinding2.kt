package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** The views of image_text_row that SwipeView finds: the knob icon, its inner label, the divider and the trail text. */
class ImageTextRowBinding2(
    val icon: ImageView,
    val label: TextView,
    val divider: View,
    val trail: TextView,
)
