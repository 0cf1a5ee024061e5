package dialogs

import Yb.c_2
import Yb.d_2
import app.flow3.TakeWhileFlow
import app.ui.args.DialogRequest
import fi.melranex.core.util.createSignal

/** App-wide dialog requests that MainActivityDialogViewModel shows over the main activity. */
class DialogFlows {
    @JvmField
    val alertEvents = createSignal<DialogRequest>()

    @JvmField
    val noticeEvents = createSignal<DialogRequest>()

    @JvmField
    val promptEvents = createSignal<DialogRequest>()

    @JvmField
    val updateSource = UpdateSource()

    /** Update dialogs: [updates] hands on each DialogRequest of [requests] and ends at the first null. */
    class UpdateSource {
        @JvmField
        val requests = createSignal<Any?>()

        @JvmField
        val updates = TakeWhileFlow(object : c_2<Any?> {
            override suspend fun a(collector: d_2<Any?>) = requests.collect(collector)
        }, { it != null }, 3)
    }
}
