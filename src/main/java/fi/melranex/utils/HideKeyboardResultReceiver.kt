package fi.melranex.utils

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/**
 * Result receiver that runs [callback] once the hide-keyboard request reports its result.
 */
class HideKeyboardResultReceiver(
    private val callback: () -> Unit,
    handler: Handler
) : ResultReceiver(handler) {
    /**
     * Runs callback for every result; resultCode and resultData are ignored.
     */
    public override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        callback()
    }
}
