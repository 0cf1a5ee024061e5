/*
 * Click listener that forwards every click to a stored callback. The kind value is kept only to
 * choose a switch branch, and every branch currently ends the same way.
 */
package app.timer.ui;

import app.ui.helpers.ActionCallback;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final ActionCallback action;
    public final int kind;

    public ClickDispatcher(ActionCallback action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ActionCallback action = this.action;
        // Every kind ends in the same action call.
        switch (kind) {
            case 0: {
                action.invoke();
                return;
            }
            default:
                action.invoke();
                return;
        }
    }
}
