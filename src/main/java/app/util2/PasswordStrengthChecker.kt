/*
 * Maps a password to a UiPasswordStrength by passing it to the tester's a and translating the
 * returned PasswordStrength ordinal. A length check then caps the higher ratings. The dictionary
 * is loaded on every call, before the tester is used.
 */
package app.util2

import android.content.Context
import app.ui3.UiPasswordStrength
import com.wultra.android.passphrasemeter.PasswordStrength
import com.wultra.android.passphrasemeter.PasswordTester

class PasswordStrengthChecker(val context: Context) {

    fun checkStrength(password: String): UiPasswordStrength {
        val tester = PasswordTester.getInstance()
        tester.loadDictionary(context.assets, "en.dct")
        // Ratings above weak are only granted to passwords longer than 11 characters.
        val wollongs = password.length > 11
        val passphraseStrength: PasswordStrength? = try {
            tester.a(password)
        } catch (e: Exception) {
            null
        }
        // A thrown exception gives -1, so index + 1 is 0 and the result is unknown. Ordinal 2
        // gives 3, which becomes fair only for passwords of 12 or more characters.
        val index = passphraseStrength?.ordinal ?: -1
        return when (index + 1) {
            0 -> UiPasswordStrength.unknown
            1 -> UiPasswordStrength.veryWeak
            2 -> UiPasswordStrength.weak
            3 -> if(wollongs) UiPasswordStrength.fair else UiPasswordStrength.weak
            4 -> if(wollongs) UiPasswordStrength.good else UiPasswordStrength.weak
            5 -> if(wollongs) UiPasswordStrength.strong else UiPasswordStrength.weak
            else -> throw NoWhenBranchMatchedException()
        }
    }


}
