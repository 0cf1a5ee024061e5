/*
 * Hands the report-or-get-help action to the view model's error handler.
 */
package fi.melranex.features.alravia.stationdetails.fragment

internal suspend fun StationDetailViewModel.reportOrGetHelp() = errorHandler.reportOrGetHelp()
