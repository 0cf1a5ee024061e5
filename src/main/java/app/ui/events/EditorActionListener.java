package app.ui.events;

import app.ui.helpers.KeyboardUtils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.databinding.ReceiptSummaryBinding;

/**
 * Dispatches on kind: any value expects a ReceiptSummaryBinding. A target of the wrong type throws ClassCastException on the first editor
 * action.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {

    public EditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Handles the IME "done" action or a pressed-down Enter key.
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            default:
                boolean consumed;
                ReceiptSummaryBinding binding = (ReceiptSummaryBinding) target;
                {
                    consumed = true;
                    if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.getAction() != KeyEvent.ACTION_DOWN || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                        consumed = false;
                    } else {
                        // Only hides the keyboard. Returning true consumes the done action.
                        KeyboardUtils.hideKeyboard(binding.topEditText.inputField, null);
                    }
                }
                return consumed;
        }

    }

    public final int kind;
    public final Object target;
}
