package databinding

import android.widget.TextView
import fi.melranex.refactor.ui.widget.common.CommonImageView
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout

/** The views of icon_status_row that ConnectorStatusView binds. */
class IconRowBinding(val icon: CommonImageView, val row: CommonLinearLayout, val textStatus: TextView)
