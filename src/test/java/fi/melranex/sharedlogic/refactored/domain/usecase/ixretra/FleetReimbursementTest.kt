package fi.melranex.sharedlogic.refactored.domain.usecase.ixretra

import apiresult.DataResult
import app.charger.model.FleetReimbursementData
import app.network.NetworkModule
import fi.melranex.sharedlogic.refactored.data.remote.IxreTraRemoteDataSource
import fi.melranex.sharedlogic.refactored.data.repositories.IxreTraRepositoryImpl
import ixretra.AddHomeChargerRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients

// Job 21: a home charger's fleet reimbursement details are saved and come back with the account's chargers.
@RunWith(RobolectricTestRunner::class)
class FleetReimbursementTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun savedDetailsComeBackWithTheCharger() = runBlocking {
        val api = clients.signedInApi()
        val charger = api.addHomeCharger(AddHomeChargerRequestBody("HASH-1")).stationId
        val repository = IxreTraRepositoryImpl(IxreTraRemoteDataSource(api), Dispatchers.IO, NetworkModule(api))

        val saved = SubmitFleetReimbursementDataUseCase(repository)(charger, FleetReimbursementData("NDEAFIHH", "FI2112345600000785", 25.0), false)
        assertEquals(DataResult(Unit), saved)
        val fleet = (GetHomeChargersUseCase(repository)() as DataResult).data.single().fleet!!
        assertEquals(25.0, fleet.priceCentsPerKwh!!, 0.0)
        assertEquals("FI2112345600000785", fleet.iban)
    }
}
