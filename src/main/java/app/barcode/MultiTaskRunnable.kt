/*
 * Dispatches on kind to run one of several small UI or background jobs, with subject and argument
 * cast to the types that kind expects, so a mismatched pair throws ClassCastException. Kind 0 runs
 * a BackgroundCall and completes a TaskCompletionSource with its result or exception. Kind 1 is
 * posted by ScanCallback after a scan: it may save the camera frame as a JPEG in the cache
 * directory, then packs the decoded barcode into a SCAN result intent, sets it as the activity
 * result and finishes the listener. The remaining kinds style a brand label, size a bottom sheet,
 * show a string on a presenter or restore RecyclerView layout state.
 */
package app.barcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Parcelable
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.imaging.BarcodeResult
import app.imaging.ListenerCallback
import app.imaging.ScanCallback
import app.ralnonor.RalnoNorPresenter
import app.tasks.TaskCompletionSource
import app.ui.helpers.setBackgroundColorFromString
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.ResultMetadataType
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.refactor.MainScreenActivity
import app.databinding.StationDetailsBinding4
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MultiTaskRunnable(
    val kind: Int,
    val subject: Any,
    val argument: Any,
) : Runnable {


    override fun run() {
        when (kind) {
            // Delegates to the private overload, which keeps background exceptions inside the
            // task.
            0 -> run(subject as BackgroundCall, argument as TaskCompletionSource<Any?>)
            1 -> {
                subject as ScanCallback
                argument as BarcodeResult
                val listener = subject.owner as ListenerCallback
                // The frame is saved only when the listener asks for it; otherwise the path stays
                // null and no image extra is added.
                val barcodeImagePath = if (listener.saveImage) {
                    val frame = argument.frame
                    val yuvimage = YuvImage(frame.source.data, frame.left, frame.source.width, frame.source.height, null)
                    val baos = ByteArrayOutputStream()
                    // Compresses the whole frame into an in-memory JPEG at quality 90, which is
                    // then decoded back into a Bitmap for rotation.
                    yuvimage.compressToJpeg(Rect(0, 0, frame.source.width, frame.source.height), 90, baos)
                    val jdata = baos.toByteArray()

                    val bitmap_options = BitmapFactory.Options()
                    // A sample size of 2 decodes at half width and half height, so a 1280x720
                    // frame becomes a 640x360 bitmap.
                    bitmap_options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(jdata, 0, jdata.size, bitmap_options)
                    // frame.top is used as the rotation in degrees; for example 90 turns the
                    // 640x360 bitmap into 360x640, while 0 skips the matrix step.
                    val orientation = frame.top;
                    if (orientation != 0) {
                        val matrix =  Matrix()
                        matrix.postRotate(orientation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false);
                    }

                    // On IOException the path is null, so the scan result is still delivered, only
                    // without an image.
                    try {
                        val file: File = File.createTempFile("barcodeimage", ".jpg", listener.activity.cacheDir)
                        val bfo = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bfo)
                        bfo.close()
                        file.absolutePath
                    } catch (e: IOException) {
                        Log.w("l", "Unable to create temporary file and store bitmap! $e")
                        null
                    }
                } else {
                    null
                }


                val result = argument.result

                // The extras use the key names of the ZXing scan intent, so callers read the
                // result with those keys.
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                intent.putExtra("SCAN_RESULT", result.text)
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                val meta = result.rawBytes
                // Raw bytes are added only when the array is non-empty.
                if (meta != null && meta.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", meta)
                }
                val metadata = result.metadata
                if (metadata != null) {
                    // Each metadata extra is added only when its key is present; orientation is
                    // read as a Number and stored as an Int.
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[ResultMetadataType.UPC_EAN_EXTENSION].toString())
                    }
                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
                    }
                    // Segments are numbered from 0 in iteration order, giving
                    // SCAN_RESULT_BYTE_SEGMENTS_0, then _1, and so on.
                    val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    var i = 0
                    byteSegments?.forEach {
                        intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", it);
                        i += 1
                    }
                }
                if(barcodeImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath);
                }

                // The result is set before finish so that it is delivered to the calling activity.
                listener.activity.setResult(Activity.RESULT_OK, intent)
                listener.finish()
            }

            2 -> {
                subject as StationDetailFragment
                argument as StationDisplayable.BrandDisplayable

                (subject.presenter.binding as StationDetailsBinding4).brandLabel.apply {
                    setBackgroundColorFromString(
                        this,
                        argument.colorHex,
                        4f
                    )
                }
            }

            3 -> {
                subject as BottomSheetBehavior<*>
                argument as MainScreenActivity
                // Integer division: a measured height of 1200 gives 400, and a container not yet
                // measured gives 0.
                subject.q(argument.binding.contentContainer.measuredHeight / 3)
            }

            4 -> {
                subject as RalnoNorPresenter
                subject.show(argument as String)
            }

            else -> {
                subject as RecyclerView
                // The !! throws when no layout manager is set, so the state is restored only after
                // one is attached.
                subject.layoutManager!!.onRestoreInstanceState(argument as Parcelable)
            }
        }
    }

    /**
     * Any Exception from execute fails the task through setException instead of reaching the
     * thread running this Runnable; Errors are not caught.
     */
    private fun run(subject: BackgroundCall, argument: TaskCompletionSource<Any?>) {
        try {
            argument.setResult(subject.execute())
        } catch (e: Exception) {
            argument.setException(e)
        }
    }
}
