package app.ui.helpers

import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The map (job 1) fetches its stations tile by tile from InputChecks.toTile, and the
// forgotten-password step only sends an address that passes InputChecks.isValidEmail.
class InputChecksTest {
    @Test
    fun tilesCountRowsFromTheNorthAndColumnsFromTheDateLine() {
        val tile = InputChecks.toTile(LatLng(0.0, 0.0), 20.0)
        assertEquals(1L, tile.indexLatitude)
        assertEquals(2L, tile.indexLongitude)
        assertEquals(0L, InputChecks.toTile(LatLng(89.0, -179.0), 20.0).indexLatitude)
    }

    @Test
    fun emailNeedsTwoCharacterLocalPartAndLetterTopLevelDomain() {
        assertTrue(InputChecks.isValidEmail("ab@example.com"))
        assertFalse(InputChecks.isValidEmail("a@example.com"))
        assertFalse(InputChecks.isValidEmail("ab@example.c0m"))
        assertFalse(InputChecks.isValidEmail(null))
    }
}
