package textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The text view the app's text widgets extend.
 */
open class BaseTextView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attributeSet, defStyleAttr)
