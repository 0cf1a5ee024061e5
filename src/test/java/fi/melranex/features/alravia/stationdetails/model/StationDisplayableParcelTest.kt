/*
 * Checks that a StationDisplayable survives the Parcel it is written to. A station holding one
 * EVSE with one connector is built from positional arguments, written with writeToParcel, and read
 * back through CREATOR from the start of the same parcel. The copy read back must equal the
 * original.
 */
package fi.melranex.features.alravia.stationdetails.model

import android.os.Parcel
import fi.melranex.features.alravia.stationdetails.fragment.LabelType
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import app.constant.StationStatusCodes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Job 8 (station details): the station page gets its station as a parcelled navigation argument.
@RunWith(RobolectricTestRunner::class)
class StationDisplayableParcelTest {
    @Test
    fun stationSurvivesTheParcelItTravelsIn() {
        // Arguments are positional, so their order must match the constructor; adding or moving a
        // constructor field means this call and the two below must change with it.
        val connector = ConnectorDisplayable(
            101, 1011, "1", false, false, emptyList(), emptyList(), "FI*MEL*E1011", false, 1, true, "EUR", 2.0,
            false, "Melranex", false, null, true, 22.0, 1, "Type 2", "AC", "Available", StationDetailsDto.Evse(id = 1011),
        )
        val evse = EvseDisplayable(
            listOf(connector), null, 1011, true, 2.0, true, 1, "Operative", "FI*MEL*E1011", false, true, false, 0.0, "EUR", false,
        )
        val station = StationDisplayable(
            listOf(evse), 101, 60.1676, 24.9522, true, "Harbour Square", "Harbour Square 1, Helsinki", "Helsinki",
            "1.2 km", null, "Melranex", listOf("https://example.invalid/1.jpg"), LabelType.Internal, false, false,
            StationDisplayable.BrandDisplayable("#00AA00", null, true),
            StationDisplayable.MarkerOptionsWrapper(StationStatusCodes.Available, false, "Melranex", 2, null),
            false, false, "24/7", null, null, null, StationDisplayable.Accessibility.PublicAccess,
            "Melranex", "Support", "+358 1", "Connectors", "Operator", "GST", "Legend", false, null, false, true,
        )
        val parcel = Parcel.obtain()
        // Flags are 0, meaning no special write flags.
        station.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data; without this rewind,
        // createFromParcel would read past what was written.
        parcel.setDataPosition(0)
        assertEquals(station, StationDisplayable.CREATOR.createFromParcel(parcel))
        // The parcel goes back to the pool only once the assert passes; a failed assert skips this
        // line.
        parcel.recycle()
    }
}
