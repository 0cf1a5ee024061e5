package fi.melranex.features.alravia.stationdetails.model

import kotlin.NoWhenBranchMatchedException

// Drawable resource for the connector background, chosen by the position of the state in States.
internal fun backgroundResource(states: ConnectorViewModel.States, selected: Boolean): Int =
    when (states.ordinal) {
        // The mapping follows enum position, so reordering States changes which background each
        // state gets.
        0, 4, 5 -> if (selected) 2131232186 else 2131232185
        1, 2 -> if (selected) {
            2131232187
        } else {
            2131232185
        }
        // Ordinals 3 and 6 use the same drawable whether or not the connector is selected.
        3 -> 2131232188
        6 -> 2131232788
        else -> throw NoWhenBranchMatchedException()
    }
