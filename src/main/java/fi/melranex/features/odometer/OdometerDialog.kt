/*
 * A full-screen floating dialog that shows the last stored odometer reading in an input field and
 * passes a typed reading to OdometerLogic. While the dialog is attached to its window, a
 * main-thread coroutine copies each value of logic.odometerValue into the field, and detaching
 * cancels it. Between onStart and onStop, this dialog listens for global layout passes so the
 * field keeps focus with the cursor at the end. onStop also hides the soft keyboard.
 */
package fi.melranex.features.odometer

import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import fi.melranex.R
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.datepicker.k_2
import app.databinding.ThreeChildBinding
import app.ui.events.OdometerSaveAction
import app.helpers.CommonHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.layout.BaseActivity

class OdometerDialog(
    private val logic: OdometerLogic,
    context: Context,
) : BaseActivity(context, R.style.AppTheme_FloatingDialog),
    ViewTreeObserver.OnGlobalLayoutListener {

    private lateinit var binding: ThreeChildBinding
    /**
     * Starts as a helper-made job and is replaced on each attach, so the cancel on detach has a
     * job to cancel even if attach never ran.
     */
    private var job: Job = CommonHelpers.createDefaultJob()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        job = GlobalScope.launch(Dispatchers.Main) {
            // launchIn(this) makes the collection a child of the launched job, so cancelling job
            // stops it; each emission overwrites whatever the user has typed.
            logic.odometerValue.onEach { binding.thirdChild.inputField.setText(it) }.launchIn(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_odometer, null, false)

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // The window resizes when the keyboard opens, keeping the input visible.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // FLAG_SECURE stops screenshots and display of this window on non-secure screens.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(binding.root)
        binding.firstChild.setOnClick(k_2(this, 5))
        binding.thirdChild.inputField.setOnEditorActionListener(OdometerSaveAction(this))
        binding.secondChild.setIcon(OdometerSaveAction(this))
        window?.attributes?.windowAnimations = R.style.Animation_InputMethod
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel(null)
    }

    fun saveValueFromInput() {
        // Empty, non-numeric or out-of-Int-range text becomes 0; for example "" and "12a" both
        // save 0, and "4500" saves 4500.
        val rawOdometerMilage = binding.thirdChild.inputField.text?.toString()?.toIntOrNull() ?: 0
        logic.saveNewValue(rawOdometerMilage)
    }

    /**
     * Runs on every layout pass while registered, so each pass refocuses the field and puts the
     * cursor after the text, e.g. at 4 for "1234".
     */
    override fun onGlobalLayout() {
        binding.thirdChild.inputField.apply {
            requestFocusFromTouch()
            setSelection(text?.length ?: 0)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.thirdChild.inputField.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Closes the keyboard using the root view's window token before the listener is removed.
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        binding.thirdChild.inputField.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
