package app.databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import viewbinding.BindingHost;

/**
 * Plain holder of a frame root and its text view. It keeps no dirty flags and does no rebinding.
 */
public final class FrameTextBinding implements BindingHost {
    public final FrameLayout rootLayout;
    public final AppCompatTextView textView;

    public FrameTextBinding(final FrameLayout rootLayout, final AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
