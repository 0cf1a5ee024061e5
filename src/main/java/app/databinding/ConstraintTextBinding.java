/*
 * Base binding holding a FrameTextBinding2 child, a ConstraintLayout container and a TextView
 * label. It passes 1 with the root view and paramObject to the Y.n_2 constructor and only stores
 * its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintTextBinding extends Y.n_2 {
  public final FrameTextBinding2 viewModel;
  
  public final ConstraintLayout container;
  
  public final TextView label;
  
  public ConstraintTextBinding(Object paramObject, View paramView, FrameTextBinding2 paramFrameTextBinding2, ConstraintLayout paramConstraintLayout, TextView paramTextView) {
    super(1, paramView, paramObject);
    this.viewModel = paramFrameTextBinding2;
    this.container = paramConstraintLayout;
    this.label = paramTextView;
  }
}
