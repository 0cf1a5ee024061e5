/*
 * Holds the WorkManager log tag used by the constraint tracking worker.
 */
package constraints

import androidx.work.Logger

object WorkerTags {
  val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
