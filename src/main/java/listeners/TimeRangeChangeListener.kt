package listeners

import fi.melranex.features.v2g.V2gSetupFragment

/** What TimeRangePickerView tells of a new end time: the setup screen whose view model takes it. */
class TimeRangeChangeListener(val owner: V2gSetupFragment)
