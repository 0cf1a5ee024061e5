/*
 * Adds a home charger for the verified code and saves its personalized name and address, moving
 * installFlow and screenFlow through loading, done and error states. The id that addHomeCharger
 * returns goes to locationProvider together with navigator's update body, once the form values
 * have been applied to it. Any failure other than cancellation returns to the personalize screen
 * with a generic error.
 */
package fi.melranex.features.ixretra

import ixretra.AddHomeChargerRequestBody
import fi.melranex.features.profile.fragment.HomePatchChargerPersonalized
import fi.melranex.features.ixretra.HomeSetupViewModel.HomeSetupRequestError
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import app.ui.ActivatedState
import app.ui.DisabledState
import app.ui.RequestErrorState

internal suspend fun HomeSetupViewModel.submitChargerDetails() {
    installFlow.value = ActivatedState
    screenFlow.value = HomeSetupScreens.Loading

    try {
        val repository = chargerRepository.repository as HomeChargerRepositoryImpl
        // code is set by submitCode. If it is still null, the !! throws, and the Throwable catch
        // reports that as a generic error, as it does a failed cast above.
        val (id) =
            repository.networkModule.apiV4.addHomeCharger(
                AddHomeChargerRequestBody(code!!),
            )

        // The form's name, street and city go into the update body that is sent.
        HomePatchChargerPersonalized(navigator)(navigator.selectedFlow.value, navigator.streetFlow.value, navigator.cityFlow.value)
        locationProvider(
            id,
            navigator.updateBody,
        )

        delay(1.toDuration(DurationUnit.SECONDS))

        installFlow.value = DisabledState
        dialog.close()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being shown as a request
        // error.
        throw e
    } catch (e: Throwable) {
        dialog.closeAndJoin()
        installFlow.value = RequestErrorState(HomeSetupRequestError.GenericError)
        screenFlow.value = HomeSetupScreens.PersonalizeCharger
    }
}
