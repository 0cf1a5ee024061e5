package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.InverseBindingListener;

import fi.melranex.customview.ProfileEditText;
import fi.melranex.features.profile.account.EditAccountFragment;

/**
 * Focus listener that dispatches to one of several handlers selected by {@code kind}.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    /** Selects which handler runs. */
    public final int kind;

    /** First captured value. */
    public final Object target;

    /** Second captured value (nullable). */
    public final Object extra;

    // Kind 0: ProfileEditText focus handling + optional external listener
    // Kind 1: EditAccountFragment.updateFocus(fragment, viewGroup, hasFocus)
    // Other kinds: optional OnFocusChangeListener + optional Callback

    public FocusChangeDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Constructor for kind 2 with only a binding listener; no inner listener.
     */
    public FocusChangeDispatcher(InverseBindingListener callback) {
        // Kind 2 lands in the default branch. Because extra is null, only the callback runs there.
        this(2, callback, null);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The casts below depend on kind: kind 0 needs a ProfileEditText target, and kind 1 needs
        // an EditAccountFragment target with a ViewGroup extra. Any other pairing throws
        // ClassCastException on the first focus change.
        switch (kind) {
            case 0:
                ProfileEditText profileEditText = (ProfileEditText) target;
                View.OnFocusChangeListener externalListener = (View.OnFocusChangeListener) extra;
                int mode = ProfileEditText.DEFAULT_MODE;
                // The edit text sees the focus event before the external listener does, and the
                // external listener may be null.
                profileEditText.onFocusChange(v, hasFocus);
                if (externalListener != null) {
                    externalListener.onFocusChange(v, hasFocus);
                }
                break;
            case 1:
                EditAccountFragment.updateFocus((EditAccountFragment) target, (ViewGroup) extra, hasFocus);
                break;
            default:
                // The inner listener runs before the callback. Either one may be null and is then
                // skipped.
                View.OnFocusChangeListener innerListener = (View.OnFocusChangeListener) extra;
                InverseBindingListener callback = (InverseBindingListener) target;
                if (innerListener != null) {
                    innerListener.onFocusChange(v, hasFocus);
                }
                if (callback != null) {
                    callback.onChange();
                    break;
                }
                break;
        }
    }
}
