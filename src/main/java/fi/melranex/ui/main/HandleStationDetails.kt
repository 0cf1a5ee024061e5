/*
 * Opens the station page for a deep-linked station. It builds a StationDisplayable from only the
 * link's station id and provider.
 */
package fi.melranex.ui.main

import fi.melranex.features.alravia.stationdetails.fragment.LabelType
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import app.deeplink.StationDetails
import directions.MainGraphDirections
import app.constant.StationStatusCodes

/**
 * Open the station page for the station given by a deep link.
 */
suspend fun MainActivityViewModel.handleStationDetails(link: StationDetails) {
  // Apart from id and provider, coordinates are 0.0, strings and lists are empty, flags are false,
  // status is Available, access is public and the label is internal.
  val stationDisplayable =
    StationDisplayable(
      emptyList(),
      link.stationId,
      0.0,
      0.0,
      false,
      "",
      "",
      "",
      "",
      "",
      link.provider,
      emptyList(),
      LabelType.Internal,
      false,
      false,
      StationDisplayable.BrandDisplayable(null, null, true),
      StationDisplayable.MarkerOptionsWrapper(StationStatusCodes.Available, false, null, null, null),
      false,
      false,
      "",
      "",
      "",
      false,
      StationDisplayable.Accessibility.PublicAccess,
      "",
      "",
      "",
      "",
      "",
      "",
      "",
      false,
      false,
      false,
      false,
    )
  // The global station action is used, so this navigation does not depend on the current
  // destination.
  attachableDialogs.navigateWithoutArgs(MainGraphDirections.actionGlobalStationFragment(stationDisplayable))
}
