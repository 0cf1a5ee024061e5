/*
 * Opens get-started in the app, or opens the web OTP URL when the useNativeBrowser resource is
 * true.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import fi.melranex.R

internal suspend fun StationDetailViewModel.onGetStarted1() {
    if (!resources.getBoolean(R.bool.useNativeBrowser)) openGetStarted()
    else {
        // android native browser
        val url = getWebOtpUrl()
        if (url != null) dialogs.openUrlInNewWindow(url)
    }
}
