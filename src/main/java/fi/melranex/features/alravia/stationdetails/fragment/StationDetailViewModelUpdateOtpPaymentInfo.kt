/*
 * Asks the view model's paymentDomain to refresh its payment data.
 */
package fi.melranex.features.alravia.stationdetails.fragment

suspend fun StationDetailViewModel.updateOtpPaymentInfo() {
    paymentDomain.refresh()
}
