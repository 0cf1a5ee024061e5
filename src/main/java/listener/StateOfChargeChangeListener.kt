package listener

import fi.melranex.features.v2g.V2gSetupFragment

/** What StateOfChargePickerView tells of a new level: the setup screen whose view model takes it. */
class StateOfChargeChangeListener(val owner: V2gSetupFragment)
