package review

import androidx.fragment.app.Fragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Starts the in-app review once the review request is answered, while the fragment still has its
 * activity; app.barcode.TaskCompleteListener's review branch, which can't be built (its other
 * branch names a member that nothing has).
 */
class ReviewFlowListener(
    private val fragment: Fragment,
    private val reviewManager: ReviewManager,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        val activity = fragment.activity ?: return
        if (task.isSuccessful) task.result?.let { reviewManager.launchReviewFlow(activity, it) }
    }
}
