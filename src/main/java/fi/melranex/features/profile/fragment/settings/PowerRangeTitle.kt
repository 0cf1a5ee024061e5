/*
 * Builds a kW label, showing one formatted value when start equals end, else an en-dashed range.
 */
package fi.melranex.features.profile.fragment.settings

internal fun ProfileSettingsFiltersViewModel.getTitle(start: Int, end: Int) = when {
    start == end -> "${start.formatPowerLabel} kW"
    else -> "${start.formatPowerLabel}–${end.formatPowerLabel} kW"
}
