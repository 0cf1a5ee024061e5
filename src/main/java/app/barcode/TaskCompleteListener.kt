/*
 * Reacts to a finished task in one of two ways chosen by kind. Kind 0 forwards the payload intent
 * to the view model's handleIntent whatever the task outcome. Any other kind treats the task as a
 * review-info request and starts the in-app review flow when the fragment is still attached, the
 * task succeeded and it produced a ReviewInfo.
 */
package app.barcode

import android.content.ComponentCallbacks
import android.content.Intent
import app.tasks.OnCompleteListener
import app.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import fi.melranex.features.summary.receipt.ReceiptFragment

class TaskCompleteListener(
    val target: ComponentCallbacks,
    val payload: Any,
    val kind: Int,
) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> (target as EditAccountViewModel).handleIntent(payload as Intent)
            else -> {
                val fragment = target as ReceiptFragment
                payload as ReviewManager
                val activity = fragment.activity
                // A detached fragment has no activity, so no review flow is started.
                if (activity != null) {
                    // The result is read only from a successful task; a failed task ends here
                    // silently.
                    val request = if (task.isSuccessful) task else null
                    if (request != null) {
                        val info = request.result as ReviewInfo?
                        if (info != null) {
                            payload.launchReviewFlow(activity, info)
                        }
                    }
                }
            }
        }
    }
}
