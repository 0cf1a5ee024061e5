package fi.melranex.refactor.registration.basicdetail

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.account.ui.LocationStore
import app.registration.ui.CountryResidenceFilter
import app.ui.helpers.BrandResources
import app.util2.PasswordStrengthChecker
import app.util2.SpanHighlighter
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.RegistrationRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.sharedlogic.refactored.data.repositories.RegistrationRepositoryImpl
import app.ui.helpers.PriceFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.wrappers.DeviceStateSource
import repository.wrappers.RegisterCallbackUseCase
import standin.StandInClients
import standin.throwingReporter
import standin.turnMainLooperUntil
import store.RegistrationState

/** The basic-details step: what is typed lands in the registration data, and Next waits for both names and a valid email. */
@RunWith(RobolectricTestRunner::class)
class RegistrationBasicDetailsViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        // Stops the Koin context this test started, so the next test can start its own.
        stopKoin()
        clients.close()
    }

    @Test
    fun nextWaitsForAValidEmail() {
        // startKoin throws if a context is already running, so any leftover one is stopped first.
        // The new context holds only throwingReporter.
        stopKoin(); startKoin { modules(module { single { throwingReporter } }) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Passing null as the token gives a client that is not signed in.
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null), { it.toString() })
        val repository = RegistrationRepositoryImpl(RegistrationState(), RegistrationRemoteDataSource(api))
        val filter = CountryResidenceFilter(BrandResources(context), PasswordStrengthChecker(context), SpanHighlighter(context),
            LocationStore(), PriceFormatter)
        val viewModel = RegistrationBasicDetailsViewModel(null, filter, DeviceStateSource(repository), RegisterCallbackUseCase(repository),
            null, null, null, null)
        // Lets the view model's startup work on the main looper finish before any field is set.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.firstNameField.value = "Ann"
        viewModel.lastNameField.value = "Lee"
        viewModel.emailField.value = "ann@"
        // The test waits for the email because it is the last field set. The extra idle then lets
        // any remaining updates land before lastName is read.
        turnMainLooperUntil { repository.state.customer.value?.email == "ann@" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Lee", repository.state.customer.value?.lastName)
        // Both names are filled, but "ann@" has no domain, so Next must stay disabled.
        assertFalse(viewModel.details.value.nextEnable)
        viewModel.emailField.value = "ann@example.com"
        turnMainLooperUntil { viewModel.details.value.nextEnable }
    }
}
