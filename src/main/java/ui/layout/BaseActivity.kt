package ui.layout

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/** Base of the app's dialogs; a [theme] of 0 takes the context's dialog theme. */
open class BaseActivity(context: Context?, theme: Int = 0) : AppCompatDialog(context, theme)
