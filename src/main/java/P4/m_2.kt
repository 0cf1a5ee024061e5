package P4

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/** Material's BaseTransientBottomBar under its short name: a = dispatchDismiss (1: dismissed by its action). */
abstract class m_2(parent: ViewGroup, content: View, callback: ContentViewCallback) :
    BaseTransientBottomBar<m_2>(parent, content, callback) {
    fun a(event: Int) = dispatchDismiss(event)
}
