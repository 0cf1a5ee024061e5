/*
 * Success means no error is held and loading has finished.
 */
package fi.melranex.features.alravia.stationdetails.fragment

private fun isSuccess(error: Throwable?, isLoading: Boolean) = error == null && !isLoading
