package app.databinding;

import android.view.LayoutInflater;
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

    /** Inflates layout frame_text (the map's cluster label) without a parent. */
    public static FrameTextBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(fi.melranex.R.layout.frame_text, null, false);
        return new FrameTextBinding(root, root.findViewById(fi.melranex.R.id.amu_text));
    }

    public FrameLayout getRoot() {
        return rootLayout;
    }

    /** The text view under the name the cluster renderer reads it by. */
    public AppCompatTextView getIcon() {
        return textView;
    }
}
