/*
 * Runs the submit use case as a check only, over seven forms that are each valid or wrong in one
 * field, and compares every result with the outcome expected. Its API is a proxy that throws on
 * any call, so a check that reached the backend would end in an exception instead of a result.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase.ixretra

import apiresult.DataResult
import apiresult.FailureResult
import app.charger.model.FleetReimbursementData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import privatechargeapi.IxreTraApi
import privatechargemodels.ReimbursementValidation
import java.lang.reflect.Proxy

/** The checks the fleet form rests on (job 21): the IBAN's form and mod-97 check digits, a BIC, the price cap. */
class FleetReimbursementChecksTest {
    // Checking alone never reaches the backend.
    private val submit = SubmitFleetReimbursementDataUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IxreTraApi::class.java))
        { _, _, _ -> throw UnsupportedOperationException() } as IxreTraApi)

    private fun check(bic: String, iban: String, priceCents: Double?) = runBlocking { submit(7, FleetReimbursementData(bic, iban, priceCents), true) }

    /**
     * Builds the expected failure: a flag is true for each field that passed, so setting one false
     * marks it as the only field refused.
     */
    private fun failing(bic: Boolean = true, iban: Boolean = true, price: Boolean = true) = FailureResult(ReimbursementValidation(bic, iban, price))

    @Test
    fun ibanBicAndPriceAreChecked() {
        // Spaces in the IBAN are accepted. A price of 10000.0 passes while 10000.5 below fails, so
        // the cap admits 10000 itself.
        assertEquals(DataResult(Unit), check("NDEAFIHH", "FI21 1234 5600 0007 85", 10000.0))
        // Differs from the valid IBAN only in its last digit, so only the check digits can refuse
        // it.
        assertEquals(failing(iban = false), check("NDEAFIHH", "FI2112345600000786", 25.0))
        assertEquals(failing(iban = false), check("NDEAFIHH", "fi2112345600000785", 25.0))
        assertEquals(failing(iban = false), check("NDEAFIHH", "FI211234", 25.0))
        assertEquals(failing(bic = false), check("", "FI2112345600000785", 25.0))
        assertEquals(failing(price = false), check("NDEAFIHH", "FI2112345600000785", 10000.5))
        // A missing price is refused like one over the cap.
        assertEquals(failing(price = false), check("NDEAFIHH", "FI2112345600000785", null))
    }
}
