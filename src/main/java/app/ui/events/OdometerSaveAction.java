package app.ui.events;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.helpers.ActionCallback;

import fi.melranex.features.odometer.OdometerDialog;

/**
 * Saves the odometer dialog's input and dismisses it, from its done button or the IME done action.
 */
public final class OdometerSaveAction implements ActionCallback, TextView.OnEditorActionListener {

    public OdometerSaveAction(OdometerDialog odometerDialog) {
        this.odometerDialog = odometerDialog;
    }

    @Override
    public final void invoke() {
        // Same save-then-dismiss order as the done action below.
        odometerDialog.saveValueFromInput();
        odometerDialog.dismiss();
    }

    // Handles the IME "done" action or a pressed-down Enter key.
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled;
        {
            handled = true;
            // Only the key-down Enter counts, so one press acts once rather than on both
            // down and up. Returning false leaves other actions to the TextView's default
            // handling.
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                handled = false;
            } else {
                odometerDialog.saveValueFromInput();
                odometerDialog.dismiss();
            }
        }
        return handled;
    }

    public final OdometerDialog odometerDialog;
}
