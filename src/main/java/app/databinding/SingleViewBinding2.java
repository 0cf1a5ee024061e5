/*
 * Abstract base that keeps one view or bound value in the untyped rootView field. The View
 * constructor stores that value and uses zero local fields; the other constructor leaves rootView
 * null for subclasses to assign.
 */
package app.databinding;

import android.view.View;

import Bindings.BindingUtil;

public abstract class SingleViewBinding2 extends BindingUtil {
  public Object rootView;

  public SingleViewBinding2(View root, View rootView, Object bindingComponent) {
    super(0, root, bindingComponent);
    this.rootView = rootView;
  }

  public SingleViewBinding2(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }
}
