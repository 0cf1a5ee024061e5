/*
 * A click listener that fetches the owner's info-dialog callback on each click and, chosen by a
 * fixed kind, shows the dialogs, reports a dismissal or animates the app bar of the callback's
 * fragment; with no callback the click does nothing.
 */
package app.listeners2;

import android.view.View;

import fi.melranex.features.alravia.MelranexInfoDialogCallback;

import fi.melranex.ui.base.layoutfeature.LayoutFeature;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Set once: 0 shows the dialogs, 1 reports the dismissal, and any other value animates the app
     * bar.
     */
    public final int kind;
    public final LayoutFeature owner;

    public ClickHandler(LayoutFeature owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        LayoutFeature owner = this.owner;
        switch (kind) {
            case 0: {
                // Looked up at click time rather than at construction, so a callback set on the
                // owner later is still used.
                MelranexInfoDialogCallback callback = (MelranexInfoDialogCallback) owner.getMelranexInfoDialogCallback();
                if (callback != null) {
                    callback.showMelranexInfoDialogs();
                    return;
                }
                return;
            }
            case 1: {
                MelranexInfoDialogCallback callback = (MelranexInfoDialogCallback) owner.getMelranexInfoDialogCallback();
                if (callback != null) {
                    callback.onDialogDismissed();
                    return;
                }
                return;
            }
            default: {
                MelranexInfoDialogCallback callback = (MelranexInfoDialogCallback) owner.getMelranexInfoDialogCallback();
                if (callback != null) {
                    callback.fragment.animateAppBar();
                    return;
                }
                return;
            }
        }
    }
}
