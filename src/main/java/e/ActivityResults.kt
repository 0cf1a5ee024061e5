/*
 * Wraps the platform's permission-request contracts: b_2 is the multi-permission contract itself,
 * and c_2 passes each of its three calls to one RequestPermission instance, so a launcher built on
 * c_2 acts as the single-permission contract does.
 */
package e

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

// androidx.activity.result.contract.ActivityResultContracts under the short names that the app's files use.

typealias b_2 = ActivityResultContracts.RequestMultiplePermissions

/** ActivityResultContracts.RequestPermission under its short name. */
class c_2(kind: Int) : ActivityResultContract<String, Boolean>() {
    private val contract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = contract.parseResult(resultCode, intent)

    /**
     * A non-null result, given when the permission is already granted, lets the launcher answer at
     * once without starting the intent.
     */
    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        contract.getSynchronousResult(context, input)
}
