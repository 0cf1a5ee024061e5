package Vb;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** androidx.databinding.adapters.TextViewBindingAdapter under its short name: r = setText. */
public final class J_2 {
    private J_2() {
    }

    public static void r(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
