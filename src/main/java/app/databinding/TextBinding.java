/*
 * Base binding holding one TextView, titleView, built with 0 passed to Y.n_2, plus a static helper
 * that hands text to TextViewBindingAdapter.setText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public abstract class TextBinding extends Y.n_2 {
  public final TextView titleView;
  
  public TextBinding(Object paramObject, View paramView, TextView paramTextView) {
    super(0, paramView, paramObject);
    this.titleView = paramTextView;
  }

  public static void bindText(TextView view, CharSequence text) {
    TextViewBindingAdapter.setText(view, text);
  }
}
