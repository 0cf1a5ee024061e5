package app.util2

import app.ui3.UiPasswordStrength
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The registration password step (job 4) rates the typed password through this checker.
@RunWith(RobolectricTestRunner::class)
class PasswordStrengthCheckerTest {
    private val checker = PasswordStrengthChecker(RuntimeEnvironment.getApplication())

    @Test
    fun onlyPasswordsLongerThanElevenCharactersRateAboveWeak() {
        assertEquals(UiPasswordStrength.veryWeak, checker.checkStrength("abcd"))
        // The same mix of kinds rates strong when long and is capped at weak when short.
        assertEquals(UiPasswordStrength.strong, checker.checkStrength("Ab1!cd2@Ef3#"))
        assertEquals(UiPasswordStrength.weak, checker.checkStrength("Ab1!cd2@"))
        assertEquals(UiPasswordStrength.fair, checker.checkStrength("abcdefghijkl"))
    }
}
